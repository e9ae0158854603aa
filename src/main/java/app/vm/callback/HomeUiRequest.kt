/*
 * Exposes the home UI fetch on apiService as a suspending request without arguments.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

internal object HomeUiRequest {
    suspend fun request() = apiService.getHomeUI()
}
