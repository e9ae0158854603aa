package app.vm.callback

import com.fennolor.videormlogou.net.getApiService

internal object BasicUserInfoRequest {
    /**
     * Calls the same getUserInfo endpoint as SplashUserInfoRequest does.
     */
    suspend fun request() = getApiService().getUserInfo()
}
