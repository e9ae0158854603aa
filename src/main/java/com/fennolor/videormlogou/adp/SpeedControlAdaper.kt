/*
 * Shows six fixed playback-speed labels from 0.5X to 4X, each in a CheckStringBean whose boolean
 * marks the highlighted choice. Only "1X" starts checked. convert draws a checked row with the
 * pressed drawable and purple text, and every other row with the plain shape and default text
 * colour.
 */
package com.fennolor.videormlogou.adp

import android.widget.TextView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.CheckStringBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import toast.ToastUtil

class SpeedControlAdaper : BaseQuickAdapter<CheckStringBean,BaseViewHolder>(R.layout.item_st_comm,
    arrayListOf<CheckStringBean>().apply {
    add(CheckStringBean(false, "0.5X"))
    add(CheckStringBean(true, "1X"))
    add(CheckStringBean(false, "1.25X"))
    add(CheckStringBean(false, "1.5X"))
    add(CheckStringBean(false, "2X"))
    add(CheckStringBean(false, "4X"))
}) {

    override fun convert(holder: BaseViewHolder, item: CheckStringBean) {
        val itemView = holder.getView<TextView>(R.id.name)
        itemView.text=item.name
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // last row's highlight. Moving the selection means changing the beans' flags and then
        // rebinding.
        if (item.checked){
            itemView.setBackgroundResource(R.drawable.ic_effect_press)
            itemView.setTextColor(ToastUtil.colorOf(this, R.color.purple_24))
        }else{
            itemView.setBackgroundResource(R.drawable.shape_item_st_comm)
            itemView.setTextColor(ToastUtil.colorOf(this, R.color.default_text))
        }
    }
}
