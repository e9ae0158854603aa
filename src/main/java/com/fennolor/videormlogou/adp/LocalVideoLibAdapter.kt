package com.fennolor.videormlogou.adp

import android.widget.ImageView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.util.GlideUtil
import app.taskstore.LibItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The stored library items of the local tab: cover frame, name, size and duration, with a share
 * control and a row that is long-pressed to delete.
 */
class LocalVideoLibAdapter : BaseQuickAdapter<LibItem, BaseViewHolder>(R.layout.item_local_video_lib) {
    override fun convert(holder: BaseViewHolder, item: LibItem) {
        GlideUtil(context).dsplocalImagePath(item.videoFirstFrameImagePath, holder.getView<ImageView>(R.id.ivCover))
        holder.setText(R.id.tvName, item.fileName)
            .setText(R.id.tvInfo, "${item.videoSize}  ${item.videoDuration / 1000}s")
    }
}
