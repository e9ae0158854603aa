/*
 * Wraps getAfterTagVideoUrl for the given url, always passing 5 as its second argument.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

class RmVideoUrlFetch {
    suspend fun fetch(url: String) = apiService.getAfterTagVideoUrl(url, 5)
}
