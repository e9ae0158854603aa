package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import toast.ToastUtil

/**
 * Shows the exception's errorMsg as a toast and changes nothing else.
 */
object AppErrorToastHandler : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        ToastUtil.showToast(p1.errorMsg)
    }
}
