package app.vm.callback

import com.fennolor.videormlogou.net.getApiService

/**
 * 请求注销账号
 */
class UnregisterCoroutine {

    /**
     * Thin wrapper: failures are thrown to whatever request wrapper invokes it.
     */
    suspend operator fun invoke() = getApiService().unRegist()
}
