/*
 * Lists membership plans with name, formatted price and description. The row whose layout position
 * equals selectedPosition is drawn on bg_vip4 with bg_icon and dark text. All other rows use
 * bg_vip3, bg_icon_un_default and white text. The hot icon appears only for plans whose type is
 * exactly "lifetime".
 */
package com.fennolor.videormlogou.adp

import android.view.View
import android.widget.TextView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.ConfigAllBeans
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import toast.ToastUtil

class VipTypeItemAdapter : BaseQuickAdapter<ConfigAllBeans.VipType.Config, BaseViewHolder>(R.layout.vip_item_item_layout){
    // 跟踪当前选择的位置
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: ConfigAllBeans.VipType.Config) {
        holder.setText(R.id.vipTitle,item.name).setText(R.id.price,ToastUtil.formatAmount(item.amount.toString()));
        holder.setText(R.id.numInfo,item.desc)
        val selectBg:View=holder.getView(R.id.selectBg)
        val numInfo:TextView=holder.getView(R.id.numInfo)
        val title:TextView=holder.getView(R.id.vipTitle)
        val helfTx:TextView=holder.getView(R.id.helfTx)
        val price:TextView=holder.getView(R.id.price)
        // Every view touched in the selected branch is also set in the other branch, so a recycled
        // holder never keeps the last row's colours or drawables.
        if (holder.layoutPosition == selectedPosition) {
            selectBg.setBackgroundResource(R.drawable.bg_vip4)
            numInfo.setBackgroundResource(R.drawable.bg_icon)
            numInfo.setTextColor(ToastUtil.colorOf(this, R.color.default_text_tips))
            title.setTextColor(ToastUtil.colorOf(this, R.color.black))
            helfTx.setTextColor(ToastUtil.colorOf(this, R.color.default_text))
            price.setTextColor(ToastUtil.colorOf(this, R.color.default_text))
        }else{
            selectBg.setBackgroundResource(R.drawable.bg_vip3)
            numInfo.setBackgroundResource(R.drawable.bg_icon_un_default)
            numInfo.setTextColor(ToastUtil.colorOf(this, R.color.white))
            title.setTextColor(ToastUtil.colorOf(this, R.color.white))
            helfTx.setTextColor(ToastUtil.colorOf(this, R.color.white))
            price.setTextColor(ToastUtil.colorOf(this, R.color.white))
        }

        holder.setVisible(R.id.hotIcon,item.type=="lifetime")
    }
}
