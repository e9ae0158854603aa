/*
 * Holds observable state for a video text-recognition screen: button and hint labels, progress
 * starting at 0, and a busy flag.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

class LocalVideoWordExtractVM : BaseViewModel() {
    val selectVideoText = ObservableField("选择视频")
    val resultHint = ObservableField("识别出的文字结果")
    val progress = ObservableField(0)
    val isRecognizing = ObservableField(false)
}
