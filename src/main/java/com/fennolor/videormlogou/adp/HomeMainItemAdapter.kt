package com.fennolor.videormlogou.adp

import android.widget.ImageView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.HomeUIItemsBean
import com.fennolor.videormlogou.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeMainItemAdapter : BaseQuickAdapter<HomeUIItemsBean, BaseViewHolder>(R.layout.item_home_main) {
    /**
     * One tool tile: its picture loaded through GlideUtil, its name and its description.
     */
    override fun convert(holder: BaseViewHolder, item: HomeUIItemsBean) {
        val im: ImageView = holder.getView(R.id.iv_home_item_icon)
        GlideUtil(context).dspImage(item.image, im)
        holder.setText(R.id.tv_home_item_name, item.name)
        holder.setText(R.id.tv_home_item_desc, item.desc)
    }
}
