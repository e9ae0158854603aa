/*
 * Wraps the getTextOfmarked request for the stored text, always passing "free" as its second
 * argument.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

class MarkedTextCall(private val text: String) {
    suspend fun call() = apiService.getTextOfmarked(text, "free")
}
