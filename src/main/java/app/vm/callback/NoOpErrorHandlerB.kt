/*
 * Error handler that accepts an AppException and leaves it unhandled, without effects.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException

internal object NoOpErrorHandlerB : (AppException) -> Unit {
    override fun invoke(p1: AppException) {}
}
