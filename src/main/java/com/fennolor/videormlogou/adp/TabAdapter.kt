/*
 * Draws tab buttons from a list the caller supplies. Each button shows the item's name and uses
 * item.icons as its icon background when selected, or item.iconn when not.
 */
package com.fennolor.videormlogou.adp

import android.view.View
import android.widget.ImageView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.TabItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TabAdapter (data: MutableList<TabItem>) : BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.tab_item_layout,data){
    override fun convert(holder: BaseViewHolder, item: TabItem) {
        holder.setText(R.id.title, item.name)
        val imgView: View = holder.getView<ImageView>(R.id.tabIcon)
        // Both branches set the background, so a recycled tab view never keeps the last tab's
        // icon.
        if (item.selected) {
            imgView.setBackgroundResource(item.icons);
        } else {
            imgView.setBackgroundResource(item.iconn);
        }
    }
}
