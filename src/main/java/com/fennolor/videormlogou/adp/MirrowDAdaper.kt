package com.fennolor.videormlogou.adp

import android.widget.TextView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.CheckStringBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import toast.ToastUtil

/**
 * The four mirror edits of EditVideoAct's first step (左右镜像 1, 上下镜像 2, 左右对称 3, 上下对称 4).
 */
class MirrowDAdaper : BaseQuickAdapter<CheckStringBean, BaseViewHolder>(R.layout.item_st_comm,
    arrayListOf(CheckStringBean(false, "左右镜像"), CheckStringBean(false, "上下镜像"),
        CheckStringBean(false, "左右对称"), CheckStringBean(false, "上下对称"))) {

    override fun convert(holder: BaseViewHolder, item: CheckStringBean) {
        val itemView = holder.getView<TextView>(R.id.name)
        itemView.text = item.name
        itemView.setTextColor(ToastUtil.colorOf(this, if (item.checked) R.color.purple_24 else R.color.default_text))
    }
}
