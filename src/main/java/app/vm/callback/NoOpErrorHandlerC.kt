/*
 * Error handler that takes an AppException and does nothing with it.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException

internal object NoOpErrorHandlerC : (AppException) -> Unit {
    override fun invoke(p1: AppException) {}
}
