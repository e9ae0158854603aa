package com.fennolor.videormlogou.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.util.GlideUtil

/**
 * The report's pictures: local paths, and the "add" placeholder that picks one more.
 */
class ReportImageviewAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_report_image) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        val isAdd = item == "add"
        holder.setGone(R.id.addText, !isAdd).setGone(R.id.imageclose, isAdd).setGone(R.id.image, isAdd)
        if (!isAdd) GlideUtil(context).dspImage(item, holder.getView(R.id.image))
    }
}
