/*
 * Holds the bindable state of a video-link check: the input link, its preview, error text, busy
 * and done flags, the result as plain and styled text, and check and error counters. It has no
 * methods, so the screen using it sets every field itself.
 */
package com.fennolor.videormlogou.vm

import android.text.Html
import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

class MganWordUrlVM : BaseViewModel() {

    // region 视频链接检测相关
    val videoFileName = "mganVideo.mp4"
    // 输入的链接
    val urlInput = ObservableField("")

    // 链接预览
    val urlPreview = ObservableField("")

    // 视频链接错误信息
    val urlError = ObservableField("")

    // 是否正在检测链接
    val isChecking = ObservableField(false)

    // 是否完成检测
    val isDone = ObservableField(false)

    // 链接检测结果
    val urlResult = ObservableField("")

    // 链接检测结果（带样式）
    val urlResultHtml = ObservableField(Html.fromHtml("检测结果"))

    // 链接检测次数
    val urlCount = ObservableField(0)

    // 链接错误次数
    val urlErrorCount = ObservableField(0)

    // 链接检测提示
    val urlTipHtml = ObservableField(Html.fromHtml("该视频存暂未发现敏感词"))
    // endregion
}
