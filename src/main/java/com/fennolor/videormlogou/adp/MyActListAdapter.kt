package com.fennolor.videormlogou.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.MyActFunListItemBean

/**
 * The "my" page's list of functions: icon, text, and the arrow and dot each item asks for.
 */
class MyActListAdapter : BaseQuickAdapter<MyActFunListItemBean, BaseViewHolder>(R.layout.item_my_act_fun) {
    override fun convert(holder: BaseViewHolder, item: MyActFunListItemBean) {
        holder.setImageResource(R.id.icon, item.iconRes)
            .setText(R.id.name, item.text)
            .setGone(R.id.arrow, !item.showArrow)
            .setGone(R.id.dot, !item.showDot)
    }
}
