/*
 * Suspending call that returns the service's getAliToken response, taking no arguments.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

suspend fun aliToken() =apiService.getAliToken()
