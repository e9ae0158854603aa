/*
 * Exposes the contact fetch on apiService as a suspending request without arguments.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

internal object ContactRequest {
    suspend fun request() = apiService.getContact()
}
