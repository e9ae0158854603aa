/*
 * Error callback that shows the exception's errorMsg in a toast; stateless singleton.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import toast.ToastUtil

/**
 * Toast 错误回调 — 通过 Toast 短时长提示错误信息
 */
object ToastErrorCallback : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtil.showToast(it.errorMsg)
    }
}
