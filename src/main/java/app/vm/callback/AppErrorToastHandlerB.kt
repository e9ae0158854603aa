/*
 * Error callback that shows the exception's errorMsg to the user as a toast.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import toast.ToastUtil

object AppErrorToastHandlerB: (AppException) -> Unit {
    override fun invoke(error: AppException) {
        ToastUtil.showToast(error.errorMsg)
    }
}
