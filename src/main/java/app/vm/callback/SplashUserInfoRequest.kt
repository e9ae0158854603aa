/*
 * Exposes the user info call on apiService as an argumentless suspending request.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

internal object SplashUserInfoRequest {
    suspend fun request() = apiService.getUserInfo()
}
