package app.vm.callback

import com.fennolor.videormlogou.net.getApiService

internal object SplashUserInfoRequest {
    /**
     * Same endpoint as BasicUserInfoRequest, and it must run inside a coroutine.
     */
    suspend fun request() = getApiService().getUserInfo()
}
