/*
 * Error handler that only shows the exception's errorMsg in a toast.
 */
package app.vm.callback

import toast.ToastUtil
import com.fennolor.videormlogou.net.AppException

object ToastErrorHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        ToastUtil.showToast(error.errorMsg)
    }
}
