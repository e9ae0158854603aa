/*
 * Error handler with an empty body, so any error given to it is discarded.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException

object SwallowAppError : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
    }
}
