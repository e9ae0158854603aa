package com.fennolor.videormlogou.adp

import android.widget.ImageView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The pictures of an image post, one page each.
 */
class ImageAdapter(urls: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_page, urls) {
    override fun convert(holder: BaseViewHolder, item: String) {
        GlideUtil(context).dspImage(item, holder.getView<ImageView>(R.id.iv_image_page))
    }
}
