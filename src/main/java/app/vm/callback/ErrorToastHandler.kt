/*
 * Shows the exception's errorMsg as a toast whenever an AppException reaches this handler.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import toast.ToastUtil

internal object ErrorToastHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        ToastUtil.showToast(error.errorMsg)
    }
}
