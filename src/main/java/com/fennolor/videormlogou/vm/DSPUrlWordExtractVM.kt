/*
 * Turns a pasted short-video link into a download address for the word-extract page. startExtract
 * checks the input first. It then either treats a repeat of the last parsed link as a retry, or
 * asks the API to parse the link and stores downloadUrl and parsedUrl on success.
 */
package com.fennolor.videormlogou.vm

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.ErrorDownload
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.net.apiService
import toast.ToastUtil

class DSPUrlWordExtractVM : BaseViewModel() {

    val fileName = "extractWord.mp4"

    // 输入的URL
    val inputUrl: ObservableField<String> = ObservableField("")

    // 解析后的URL
    val parsedUrl: ObservableField<String> = ObservableField("")

    // 下载的URL地址
    val downloadUrl: ObservableField<String> = ObservableField("")

    // 识别结果文本
    val resultText: ObservableField<String> = ObservableField("识别出的文字结果")

    // 文字数量
    val wordCount: ObservableField<Int> = ObservableField(0)

    // 加载状态
    val isLoading: ObservableField<Boolean> = ObservableField(false)

    // 提取状态
    val isExtracting: ObservableField<Boolean> = ObservableField(false)

    //重试次数
    val retryCount: ObservableField<Int> = ObservableField(0)

    //上次解析错误
    var errorInfo = ErrorDownload(false, "解析错误201")


    fun startExtract() {
        if (!ToastUtil.isValid(inputUrl.get())) {
            ToastUtil.showToast("请粘贴链接到输入框")
            return
        }
        val inputStr = inputUrl.get() ?: ""
        if (inputStr.isEmpty()) {
            ToastUtil.showToast("未识别到视频地址，可手动修改仅保留网址部分")
            return
        }
        // A repeat of the link already parsed sends no request. It shows the stored error if
        // errorInfo is flagged, and otherwise bumps retryCount, for example from 0 to 1.
        if (TextUtils.equals(parsedUrl.get(), inputStr)) {//针对同一链接，进行重复发起请求，当成重试
            if (errorInfo.error) {
                ToastUtil.showToast(errorInfo.errorMeg)
            } else {
                retryCount.set(retryCount.get()?.plus(1))
            }
            return
        }

        request({
            apiService.getAfterTagVideoUrl(inputStr, 4)
        }, {
            // A response without url counts as a failure and shows its title. On success the down
            // field, not url, becomes the download address.
            if (it?.url == null) {
                ToastUtil.showToast(it?.title)
            } else {
                downloadUrl.set(it.down)
                parsedUrl.set(inputStr)
            }
        }, {
            ToastUtil.showToast(it.errorMsg)
        }, showLoading = true
        )
    }
}
