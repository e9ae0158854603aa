package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import toast.ToastUtil

/**
 * 统一错误处理：弹出 Toast
 */
object ShowErrorToast : (AppException) -> Unit {

    /**
     * Only errorMsg is used, shown as a short toast via ToastUtil.
     */
    override fun invoke(it: AppException) {
        ToastUtil.showToast(it.errorMsg)
    }
}
