/*
 * Sends typed text to the server for sensitive-word marking and shows the result.
 * checkSensitiveWords rejects empty input with a toast, otherwise calls getTextOfmarked with a
 * loading indicator. A usable HTML reply goes into resultHtml and increments detectCount, and a
 * coroutine then counts its colored spans into errorCount. Request failures show the server's
 * error message.
 */
package com.fennolor.videormlogou.vm

import android.text.Html
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.net.apiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil

class MganWordTxVM : BaseViewModel() {
    // 输入框内容
    val inputText = ObservableField("")

    // 检测结果响应式属性（类型转换为 Spanned）
    val resultHtml = ObservableField(Html.fromHtml("检测结果"))
    val errorCount = ObservableField(0)
    val detectCount = ObservableField(0)
    val isDetecting = ObservableField(false)

    val sensitiveTip = ObservableField(Html.fromHtml("该视频存暂未发现敏感词"))

    // 核心检测方法
    fun checkSensitiveWords() {
        // TextUtils.isEmpty treats null and an empty value alike, so the later !! only runs after
        // a non-empty value was seen.
        if (TextUtils.isEmpty(inputText.get())) {
            ToastUtil.showToast("请输入需要检测的内容")
            return
        }

        request({
            apiService.getTextOfmarked(inputText.get()!!, "")
        }, {
            if (it != null && ToastUtil.isValid(it)) {
                resultHtml.set(
                    Html.fromHtml(it)
                )
                detectCount.set(detectCount.get()?.plus(1))
                // 在后台统计被标记的词
                viewModelScope.launch(Dispatchers.IO) {
                    // Html.fromHtml turns each font color tag into a ForegroundColorSpan, so a
                    // reply with two colored words gives errorCount 2.
                    val marked = Html.fromHtml(it)
                    errorCount.set(marked.getSpans(0, marked.length, ForegroundColorSpan::class.java).size)
                }
            }
        }, { e -> ToastUtil.showToast(e.errorMsg) }, showLoading = true)
    }
}
