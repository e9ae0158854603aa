/*
 * Success callback that puts the fetched course list, null included, into the view model's
 * courseCards field.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.CourseCard
import com.fennolor.videormlogou.vm.CourseFMVM

class CourseListSetter(private val vm: CourseFMVM) : (List<CourseCard>?) -> Unit {
    override fun invoke(courses: List<CourseCard>?) {
        vm.courseCards.set(courses)
    }
}
