package com.fennolor.videormlogou.adp

import android.widget.TextView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.CheckStringBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import toast.ToastUtil

/**
 * The three compression qualities EditVideoAct offers (流畅 3, 标清 2, 高清 1); the checked one is queued.
 */
class PressQXDAdaper : BaseQuickAdapter<CheckStringBean, BaseViewHolder>(R.layout.item_st_comm,
    arrayListOf(CheckStringBean(false, "流畅"), CheckStringBean(false, "标清"), CheckStringBean(false, "高清"))) {

    override fun convert(holder: BaseViewHolder, item: CheckStringBean) {
        val itemView = holder.getView<TextView>(R.id.name)
        itemView.text = item.name
        itemView.setTextColor(ToastUtil.colorOf(this, if (item.checked) R.color.purple_24 else R.color.default_text))
    }
}
