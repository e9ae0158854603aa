/*
 * Shows the exception's errorMsg in a toast, doing the same as ToastErrorHandler.
 */
package app.vm.callback

import toast.ToastUtil
import com.fennolor.videormlogou.net.AppException

object ToastErrorMessageHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        ToastUtil.showToast(error.errorMsg)
    }
}
