package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import com.fennolor.videormlogou.util.Tos

/**
 * 统一错误处理：弹出 Toast
 */
object ShowErrorToast : (AppException) -> Unit {

    /**
     * Only errorMsg is used, shown as a short toast via Tos.
     */
    override fun invoke(it: AppException) {
        Tos.showToastShort(it.errorMsg)
    }
}
