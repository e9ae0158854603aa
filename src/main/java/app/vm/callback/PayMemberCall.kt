/*
 * Holds the request parameters and sends them to apiService.payMember each time call() runs.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

class PayMemberCall(private val params: Map<String, String>) {
    suspend fun call() = apiService.payMember(params)
}
