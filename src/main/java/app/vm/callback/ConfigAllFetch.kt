/*
 * Wraps the suspending apiService.getConfigAll request so a caller can run it as fetch().
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

class ConfigAllFetch {
    suspend fun fetch() = apiService.getConfigAll()
}
