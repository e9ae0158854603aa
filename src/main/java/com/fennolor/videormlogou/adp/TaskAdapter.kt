/*
 * Lists processing tasks. Each row gets a cover image, a title and a detail line. The cover is the
 * local image at fmurl, or a fixed audio picture when that path is empty. The detail line joins
 * the task time, the formatted duration and the size. The numeric taskState then sets the status
 * text and its colour, and shows or hides the handled-times view.
 */
package com.fennolor.videormlogou.adp

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import toast.ToastUtil
import app.taskstore.TaskItem
import util.RecyclerViewUtils

class TaskAdapter : BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.my_task_layout){
    override fun convert(holder: BaseViewHolder, item: TaskItem) {
        val iconV:ImageView=holder.getView(R.id.taskIcon)
        if (TextUtils.isEmpty(item.fmurl)){
            iconV.setImageResource(R.drawable.audio_img)
        }else{
            GlideUtil(context).dsplocalImagePath(item.fmurl,iconV)
        }
        holder.setText(R.id.taskTitle,item.videoName)
            .setText(R.id.detailInfo,item.taskTime+"  |  "+ GeneralUtil.getDrationString(item.videoDuration,true)+"  |  "+item.videoSize)

        val stsIm=holder.getView<TextView>(R.id.aivStatus)
        val timeTx=holder.getView<TextView>(R.id.handledTimes)
        val tipsV=holder.getView<View>(R.id.tipsV)

        // State 2 (done) hides the status text and shows handledTimes. States 1, 3, 4 and 5 each
        // show their own message and colour and hide handledTimes. tipsV is shown in all five
        // states. Any other value matches no branch, so these three views keep the text and
        // visibility left by the recycled holder.
        when(item.taskState){
            1->{
                // 处理中
                stsIm.setTextColor(ToastUtil.colorOf(this, R.color.orange_7))
                stsIm.text="正在处理，请稍后…"
                RecyclerViewUtils.show(stsIm)

                RecyclerViewUtils.hide(timeTx)
                RecyclerViewUtils.show(tipsV)
            }
            2->{
                // 处理完成
                RecyclerViewUtils.hide(stsIm)
                RecyclerViewUtils.show(timeTx)
                RecyclerViewUtils.show(tipsV)
            }
            3->{
                stsIm.setTextColor(ToastUtil.colorOf(this, R.color.default_text_highlight))
                stsIm.text="处理失败…"
                RecyclerViewUtils.show(stsIm)
                RecyclerViewUtils.hide(timeTx)
                RecyclerViewUtils.show(tipsV)
            }
            4->{
                stsIm.setTextColor(ToastUtil.colorOf(this, R.color.default_text_highlight))
                stsIm.text="意外中断…"
                RecyclerViewUtils.show(stsIm)
                RecyclerViewUtils.hide(timeTx)
                RecyclerViewUtils.show(tipsV)
            }
            5->{
                stsIm.setTextColor(ToastUtil.colorOf(this, R.color.text_cancel))
                stsIm.text="主动取消…"
                RecyclerViewUtils.show(stsIm)
                RecyclerViewUtils.hide(timeTx)
                RecyclerViewUtils.show(tipsV)
            }
        }
    }
}
