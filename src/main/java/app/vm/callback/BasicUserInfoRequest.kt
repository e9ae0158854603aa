/*
 * Exposes the user info call on apiService as a suspending request without arguments.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

internal object BasicUserInfoRequest {
    suspend fun request() = apiService.getUserInfo()
}
