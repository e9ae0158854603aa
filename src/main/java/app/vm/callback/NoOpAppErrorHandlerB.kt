/*
 * Error callback that ignores the exception, so a failure produces no visible feedback.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException

object NoOpAppErrorHandlerB: (AppException) -> Unit {
    override fun invoke(p1: AppException) {
    }
}
