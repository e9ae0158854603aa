/*
 * Binds a grid of media files, each with a cover image, an optional duration label and a check
 * icon that follows item.select. A mediaType of 1 loads the cover through the video-frame loader.
 * Any other value loads the path as a still image.
 */
package com.fennolor.videormlogou.adp

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.MediaFile
import com.fennolor.videormlogou.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoAndImageAdapter : BaseQuickAdapter<MediaFile,BaseViewHolder>(R.layout.video_and_image_item){

    override fun convert(holder: BaseViewHolder, item: MediaFile) {
        val i=holder.getView<ImageView>(R.id.cover)
        if (item.mediaType==1){
            GlideUtil(context).dspVideo1Image(item.path,i)
        }else{
            GlideUtil(context).dspImage(item.path,i)
        }
        val duration=holder.getView<TextView>(R.id.duration)

        if (item.duration>0){
            duration.visibility=View.VISIBLE
            // Dividing by 1000 treats duration as milliseconds and drops the fraction. So a
            // positive value under 1000, such as 500, still shows the label, as "00:00".
            val durationSum= item.duration/1000
            ///取模60，得到分和秒
            if (durationSum >= 60) {
                //视频长度包含分和秒
                val hours: Long = durationSum / 60
                val minutes: Long = durationSum % 60
                if (hours < 10) {
                    if (minutes < 10) {
                        duration.setText("0$hours:0$minutes")
                    } else {
                        duration.setText("0$hours:$minutes")
                    }
                } else {
                    if (minutes < 10) {
                        duration.setText("$hours:0$minutes")
                    } else {
                        duration.setText("$hours:$minutes")
                    }
                }

            } else {
                //视频长度只有秒
                if (durationSum in 0..9) {
                    duration.setText("00:0$durationSum")
                }else{
                    duration.setText("00:$durationSum")
                }
            }
        }else{
            duration.visibility=View.GONE
        }

        val check=holder.getView<ImageView>(R.id.iv_status)
        if (item.select){
            check.setImageResource(R.drawable.match_img_checkboxes_selected_);
        }else{
            check.setImageResource(R.drawable.match_img_checkboxes_unselected_);
        }

    }

}
