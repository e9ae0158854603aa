/*
 * Shows membership privilege entries. Each row's icon is loaded from item.image through a
 * GlideUtil built from the adapter context on every bind, and the privilege's desc text fills
 * tv_item. Rows have no selected state.
 */
package com.fennolor.videormlogou.adp

import android.widget.ImageView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.ConfigAllBeans
import com.fennolor.videormlogou.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VipRightsAdapter : BaseQuickAdapter<ConfigAllBeans.VipPrivilege.VIPRites,BaseViewHolder>(R.layout.vip_rights_item_layout){
    override fun convert(
        holder: BaseViewHolder,
        item: ConfigAllBeans.VipPrivilege.VIPRites
    ) {
        val im=holder.getView<ImageView>(R.id.iv_item)
        GlideUtil(context).dspImage(item.image,im)
        holder.setText(R.id.tv_item,item.desc)
    }
}
