/*
 * Error callback with an empty body, so the exception is dropped.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException

/**
 * 请求失败：忽略（不做任何处理）
 */
object IgnoreErrorHandler : (AppException) -> Unit {

    override fun invoke(it: AppException) {
    }
}
