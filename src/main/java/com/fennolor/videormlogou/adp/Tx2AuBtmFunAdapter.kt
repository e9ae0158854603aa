/*
 * Binds each Tx2AuBtmFunBean into a bottom-bar item. Its drawable resource id goes straight into
 * the icon ImageView and its text into the title. No click handling is set in this adapter.
 */
package com.fennolor.videormlogou.adp

import android.widget.ImageView
import android.widget.TextView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.Tx2AuBtmFunBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class Tx2AuBtmFunAdapter : BaseQuickAdapter<Tx2AuBtmFunBean,BaseViewHolder>(R.layout.tx2au_btm_fun_item_layout){
    override fun convert(holder: BaseViewHolder, item: Tx2AuBtmFunBean) {
        val im:ImageView=holder.getView(R.id.aivt2a_item_icon)
        im.setImageResource(item.resId)
        val txt:TextView=holder.getView(R.id.tv2a_item_title)
        txt.text=item.text
    }

}
