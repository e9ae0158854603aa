package com.fennolor.videormlogou.adp

import android.widget.TextView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.ShuiyinBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The watermark kinds of EditVideoAct: position 0 text, position 1 image.
 */
class ShuiyinAdapter : BaseQuickAdapter<ShuiyinBean, BaseViewHolder>(R.layout.item_st_comm) {

    override fun convert(holder: BaseViewHolder, item: ShuiyinBean) {
        val itemView = holder.getView<TextView>(R.id.name)
        itemView.text = item.name
        itemView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
    }
}
