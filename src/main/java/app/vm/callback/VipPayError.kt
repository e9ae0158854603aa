package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import toast.ToastUtil

/**
 * The order for a VIP type could not be created: the server's message is shown.
 */
object VipPayError : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        ToastUtil.showToast(error.errorMsg)
    }
}
