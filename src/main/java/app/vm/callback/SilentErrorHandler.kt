/*
 * Error callback with an empty body, so no message reaches the user.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException

/**
 * 静默失败（不提示用户）
 */
object SilentErrorHandler : (AppException) -> Unit {

    override fun invoke(it: AppException) {
    }
}
