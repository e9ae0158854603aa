/*
 * Error callback that shows the exception's errorMsg as a toast through ToastUtil.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import toast.ToastUtil

/**
 * 统一错误处理
 */
object ShowErrorMessage : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        ToastUtil.showToast(it.errorMsg)
    }
}
