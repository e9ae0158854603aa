/*
 * Invoking sends the account unregister request and returns its result.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

/**
 * 请求注销账号
 */
class UnregisterCoroutine {

    suspend operator fun invoke() = apiService.unRegist()
}
