/*
 * Wraps the suspending apiService.getCourseList request so a caller can run it as fetch().
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

class CourseListFetch {
    suspend fun fetch() = apiService.getCourseList()
}
