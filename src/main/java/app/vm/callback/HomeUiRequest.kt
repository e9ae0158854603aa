package app.vm.callback

import com.fennolor.videormlogou.net.getApiService

internal object HomeUiRequest {
    /**
     * Suspending call with no arguments, so it must run inside a coroutine.
     */
    suspend fun request() = getApiService().getHomeUI()
}
