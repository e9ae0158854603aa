package app.vm.callback

import com.fennolor.videormlogou.net.getApiService

internal object ContactRequest {
    /**
     * Suspending call with no arguments, so callers must be in a coroutine.
     */
    suspend fun request() = getApiService().getContact()
}
