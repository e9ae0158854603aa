package com.fennolor.videormlogou.adp

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.MultiCutBean
import com.fennolor.videormlogou.beans.PlayLoad

/**
 * The groups of the multi-clip remix, each with its clips in a row ([VideoCutItemAdapter]). A long
 * press on a clip starts dragging it (onDragStart), a tap previews it (onVideoClick).
 */
class MultiCutAdatper(private val onDragStart: (View, MultiCutBean.VideoInfo, Int, Int) -> Unit) :
    BaseQuickAdapter<MultiCutBean, BaseViewHolder>(R.layout.item_multi_cut) {

    var onVideoClick: ((Int, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MultiCutBean) {
        holder.setText(R.id.tvGroupName, "素材组 ${item.index}（${item.videoPathList.size}段）")
        val clips = VideoCutItemAdapter(item.videoPathList, holder.bindingAdapterPosition, onDragStart)
        clips.setOnItemClickListener { _, _, position -> onVideoClick?.invoke(holder.bindingAdapterPosition, position) }
        holder.getView<RecyclerView>(R.id.rv_progress_number).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = clips
        }
    }

    /** PlayLoad.type: 0 clip removed, 1 drag started (its place shows empty), 2 drag ended, 3 clip replaced. */
    override fun convert(holder: BaseViewHolder, item: MultiCutBean, payloads: List<Any>) {
        val clips = holder.getView<RecyclerView>(R.id.rv_progress_number).adapter ?: return
        for (payload in payloads) {
            val load = payload as? PlayLoad ?: continue
            when (load.type) {
                0 -> clips.notifyItemRemoved(load.position)
                1 -> clips.notifyItemChanged(load.position, 0)
                2 -> clips.notifyItemChanged(load.position, 1)
                else -> clips.notifyItemChanged(load.position, 3)
            }
        }
    }
}
