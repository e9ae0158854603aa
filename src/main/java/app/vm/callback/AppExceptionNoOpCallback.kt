/*
 * Exception callback that ignores every AppException it receives; stateless singleton.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException

/**
 * 空异常回调 — 静默忽略异常（无状态，可共享单例）
 */
object AppExceptionNoOpCallback : (AppException) -> Unit {
    override fun invoke(it: AppException) {}
}
