/*
 * On recognition failure, clears the view model's processing flag, then shows the exception's
 * errorMsg in a toast.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import com.fennolor.videormlogou.vm.MganWordVideoVM
import toast.ToastUtil

/**
 * 语音识别回调 — 识别失败
 */
class MganWordVideoErrorCallback(
    private val vm: MganWordVideoVM
) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        vm.isProcessing.set(false)
        ToastUtil.showToast(it.errorMsg)
    }
}
