/*
 * Binds coupons from the given list, reading the name, description and amount from each item's
 * coupon_detail. The amount is turned into a string and passed through ToastUtil.formatAmount
 * before it is shown.
 */
package com.fennolor.videormlogou.adp

import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.VipCoupon
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import toast.ToastUtil

class VipCouponAdapter(list: MutableList<VipCoupon>) : BaseQuickAdapter<VipCoupon,BaseViewHolder>(R.layout.coupon_item_layout,list) {
    override fun convert(holder: BaseViewHolder, item: VipCoupon) {
        holder.setText(R.id.dmg,item.coupon_detail.name)
            .setText(R.id.dmk,item.coupon_detail.description)
            .setText(R.id.dkg,ToastUtil.formatAmount(item.coupon_detail.amount.toString()))
    }
}
