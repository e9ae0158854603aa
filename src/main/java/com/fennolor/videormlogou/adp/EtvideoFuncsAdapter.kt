package com.fennolor.videormlogou.adp

import android.widget.TextView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.EditVideoFuncsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import toast.ToastUtil

/**
 * EditVideoAct's edit functions (watermark, compress, mute, reverse, mirror); a checked one (mute) is highlighted.
 */
class EtvideoFuncsAdapter : BaseQuickAdapter<EditVideoFuncsBean, BaseViewHolder>(R.layout.item_st_comm) {

    override fun convert(holder: BaseViewHolder, item: EditVideoFuncsBean) {
        val itemView = holder.getView<TextView>(R.id.name)
        itemView.text = item.name
        itemView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
        itemView.setTextColor(ToastUtil.colorOf(this, if (item.checked) R.color.purple_24 else R.color.default_text))
    }
}
