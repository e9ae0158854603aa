/*
 * Holds the request parameters and sends them to apiService.payCourse each time call() runs.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

class PayCourseCall(private val mapParams: HashMap<String, String>) {
    suspend fun call() = apiService.payCourse(mapParams)
}
