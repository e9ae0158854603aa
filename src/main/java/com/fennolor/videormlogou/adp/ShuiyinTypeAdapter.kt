package com.fennolor.videormlogou.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.SYType

/**
 * The watermark styles of the watermark camera: a picture and a name each.
 */
class ShuiyinTypeAdapter : BaseQuickAdapter<SYType, BaseViewHolder>(R.layout.item_shuiyin_type) {
    override fun convert(holder: BaseViewHolder, item: SYType) {
        holder.setImageResource(R.id.ivSyType, item.imgId).setText(R.id.tvSyType, item.name)
    }
}
