/*
 * Binds each SupportBeanItem into a row that shows its name next to an icon loaded from
 * item.image.
 */
package com.fennolor.videormlogou.adp

import android.widget.ImageView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.SupportBeanItem
import com.fennolor.videormlogou.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SupportIconAdapter : BaseQuickAdapter<SupportBeanItem, BaseViewHolder>(R.layout.item_support_plat_layout) {
    override fun convert(holder: BaseViewHolder, item: SupportBeanItem) {
        val im: ImageView =holder.getView(R.id.icon)
        // A new GlideUtil is built from the adapter's context on every bind; it is not kept as a
        // field.
        GlideUtil(context).dspImage(item.image,im)
        holder.setText(R.id.name,item.name)
    }

}
