/*
 * On transcription failure, shows the exception's errorMsg in a toast and clears the view model's
 * loading flag.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import com.fennolor.videormlogou.vm.WordResultVM
import toast.ToastUtil

/**
 * 音频转文字回调 — 转写失败
 */
class WordResultErrorCallback(
    private val vm: WordResultVM
) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        ToastUtil.showToast(it.errorMsg)
        vm.loading.set(false)
    }
}
