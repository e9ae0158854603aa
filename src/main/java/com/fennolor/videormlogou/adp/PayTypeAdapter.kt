package com.fennolor.videormlogou.adp

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.PayMethod

/**
 * The pay methods of the VIP page (WeChat, Alipay), the checked one ticked.
 */
class PayTypeAdapter : BaseQuickAdapter<PayMethod, BaseViewHolder>(R.layout.item_pay_type) {
    override fun convert(holder: BaseViewHolder, item: PayMethod) {
        holder.setImageResource(R.id.iv_pay_icon, item.iconRes)
            .setText(R.id.tv_pay_name, item.name)
            .getView<CheckBox>(R.id.cb_pay).isChecked = item.isChecked
    }
}
