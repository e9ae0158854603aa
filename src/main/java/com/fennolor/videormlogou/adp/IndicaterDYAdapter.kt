package com.fennolor.videormlogou.adp

import android.view.View
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.CheckBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The dots under the image pages: a selected dot is drawn in the accent colour.
 */
class IndicaterDYAdapter(keys: MutableList<CheckBean>) : BaseQuickAdapter<CheckBean, BaseViewHolder>(R.layout.item_indicater_dot, keys) {
    override fun convert(holder: BaseViewHolder, item: CheckBean) {
        holder.getView<View>(R.id.v_indicater_dot)
            .setBackgroundColor(if (item.isSelect) 0xFF1448FF.toInt() else 0xFFD0D0D0.toInt())
    }
}
