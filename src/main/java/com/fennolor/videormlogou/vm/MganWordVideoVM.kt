/*
 * Holds bindable state for checking a chosen video for sensitive words: the picker label, the
 * path, a styled result and tip, processing and selection flags, and hit and error counts. It has
 * no methods; the screen sets the fields.
 */
package com.fennolor.videormlogou.vm

import android.text.Html
import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

class MganWordVideoVM : BaseViewModel() {
    val selectVideoLabel = ObservableField("选择视频")

    val videoPath = ObservableField("")

    val resultHtml = ObservableField(Html.fromHtml("检测结果"))

    // 是否正在处理视频
    val isProcessing = ObservableField(false)

    // 是否选择了视频
    val hasVideo = ObservableField(false)

    // 敏感词数量
    val hitCount = ObservableField(0)

    // 错误数量
    val errorCount = ObservableField(0)

    // 敏感词提示
    val sensitiveTip = ObservableField(Html.fromHtml("该视频存暂未发现敏感词"))
}
