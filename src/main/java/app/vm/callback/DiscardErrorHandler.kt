/*
 * Error callback that does nothing with the failure it receives.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException

/**
 * 请求失败：不做处理
 */
object DiscardErrorHandler : (AppException) -> Unit {

    override fun invoke(it: AppException) {
    }
}
