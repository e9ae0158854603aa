/*
 * Lists cut video segments. Each row shows a "group-index" label on a background chosen by group,
 * plus the duration text and a cover taken from a video frame. The payload overload updates part
 * of a row: payload 0 hides leftLl, 1 shows it, and any other Int repeats the full bind and shows
 * leftLl. onBindViewHolder adds a long-click listener after the normal bind.
 */
package com.fennolor.videormlogou.adp

import android.view.View
import android.widget.ImageView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.MultiCutBean
import com.fennolor.videormlogou.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listeners.ItemLongClickListener
import util.RecyclerViewUtils

class VideoCutItemAdapter(data: MutableList<MultiCutBean.VideoInfo>, val selectedPosition: Int,val onDrageFunc: (View,MultiCutBean.VideoInfo,from:Int,to:Int) -> Unit) : BaseQuickAdapter<MultiCutBean.VideoInfo, BaseViewHolder>(R.layout.item_videos_cut, data) {


    override fun convert(holder: BaseViewHolder, item: MultiCutBean.VideoInfo) {
        // Only groups 1 to 6 have a background. Any parentPosition outside 0..5 skips every
        // branch, so vRight keeps the background of the item bound before it. For example,
        // parentPosition 2 becomes 3 and selects bg_idio3.
        when(item.parentPosition+1){
            1->{
                holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio1_cut_video)
            }
            2->{
                holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio2_cut_video)
            }
            3->{
                holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio3_cut_video)
            }
            4->{
                holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio4_cut_video)
            }
            5->{
                holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio5_cut_video)
            }
            6->{
                holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio6_cut_video)
            }
        }
        // Both positions are shown one-based: parentPosition 0 and selfPosition 2 give the label
        // "1-3".
        holder.setText(R.id.vRight,"${item.parentPosition+1}-${item.selfPosition+1}").setText(R.id.tvDuration,item.duration)
        val cover = holder.getView<ImageView>(R.id.cutCover)
        GlideUtil(context).dspVideo1Image(item.path,cover)

    }
    /**
     * BaseQuickAdapter calls this overload for binds that carry payloads. Each payload is cast to
     * Int, so a payload of any other type throws ClassCastException.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: MultiCutBean.VideoInfo,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            when (payload as Int) {
                // INVISIBLE keeps the space leftLl takes up, so hiding it does not move the rest
                // of the row.
                0 -> holder.getView<View>(R.id.leftLl).visibility = View.INVISIBLE
                1 -> RecyclerViewUtils.show(holder.getView<View>(R.id.leftLl))
                else->{
                    when(item.parentPosition+1){
                        1->{
                            holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio1_cut_video)
                        }
                        2->{
                            holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio2_cut_video)
                        }
                        3->{
                            holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio3_cut_video)
                        }
                        4->{
                            holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio4_cut_video)
                        }
                        5->{
                            holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio5_cut_video)
                        }
                        6->{
                            holder.getView<View>(R.id.vRight).setBackgroundResource(R.drawable.bg_idio6_cut_video)
                        }
                    }
                    holder.setText(R.id.vRight,"${item.parentPosition+1}-${item.selfPosition+1}").setText(R.id.tvDuration,item.duration)
                    val cover = holder.getView<ImageView>(R.id.cutCover)
                    GlideUtil(context).dspVideo1Image(item.path,cover)
                    RecyclerViewUtils.show(holder.getView<View>(R.id.leftLl))
                }

            }
        }
    }


    /**
     * A new ItemLongClickListener is made on each bind with the holder being bound. It replaces
     * any listener left on the recycled itemView.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnLongClickListener(ItemLongClickListener(this,holder))

    }
}
