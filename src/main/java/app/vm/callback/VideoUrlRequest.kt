/*
 * Requests the processed video URL for the given link, always passing 2 as the second argument.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

internal object VideoUrlRequest {
    suspend fun request(url: String) = apiService.getAfterTagVideoUrl(url, 2)
}
