/*
 * Shows voice options, each with a title, a subtitle and an avatar picked from eight bundled
 * drawables by the numeric item.header.
 */
package com.fennolor.videormlogou.adp

import android.widget.ImageView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.VoicerListBeanItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VoicerItemAdapter : BaseQuickAdapter<VoicerListBeanItem.RvItem,BaseViewHolder>(R.layout.voicer_item_layout){
    override fun convert(holder: BaseViewHolder, item: VoicerListBeanItem.RvItem) {
        val i=holder.getView<ImageView>(R.id.voicerIcon)
        // Header values 1 to 8 map in order to voicer_item_icon_1 through voicer_item_icon_8, so a
        // header of 3 shows voicer_item_icon_3. Any other value, including 0, sets no image, and a
        // recycled ImageView then keeps the last row's avatar.
        when(item.header){
            1->{
                i.setImageResource(R.drawable.voicer_item_icon_1)
            }
            2->{
                i.setImageResource(R.drawable.voicer_item_icon_2)
            }
            3->{
                i.setImageResource(R.drawable.voicer_item_icon_3)
            }
            4->{
                i.setImageResource(R.drawable.voicer_item_icon_4)
            }
            5->{
                i.setImageResource(R.drawable.voicer_item_icon_5)
            }
            6->{
                i.setImageResource(R.drawable.voicer_item_icon_6)
            }
            7->{
                i.setImageResource(R.drawable.voicer_item_icon_7)
            }
            8->{
                i.setImageResource(R.drawable.voicer_item_icon_8)
            }
        }
        holder.setText(R.id.voicerTitle,item.title).setText(R.id.tips,item.subTitle)
    }
}
