/*
 * Error handler that clears the view model's checking flag, ending the loading state, then shows
 * the error message in a toast.
 */
package app.vm.callback

import toast.ToastUtil
import com.fennolor.videormlogou.net.AppException
import com.fennolor.videormlogou.vm.MganWordUrlVM

class ClearLoadingOnError(private val vm: MganWordUrlVM) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        vm.isChecking.set(false)
        ToastUtil.showToast(error.errorMsg)
    }
}
