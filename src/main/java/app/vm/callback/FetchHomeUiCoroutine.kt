/*
 * Suspending call that returns the service's getHomeUI response, with no handling of its own.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

suspend fun getHomeDate() =apiService.getHomeUI()
