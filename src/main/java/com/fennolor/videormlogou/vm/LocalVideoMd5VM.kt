package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

/**
 * Defaults shown before any video is processed; the picked and the changed video paths start empty.
 */
class LocalVideoMd5VM : BaseViewModel() {
    val oldMd5Text = ObservableField("旧MD5:添加视频修改MD5值")
    val newMd5Label = ObservableField("新MD5:")
    val pickedVideoPath = ObservableField("")
    val changedVideoPath = ObservableField("")
    val isProcessing = ObservableField(false)
}
