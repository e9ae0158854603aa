package app.vm.callback

import com.fennolor.videormlogou.beans.CourseListBean
import com.fennolor.videormlogou.vm.CourseFMVM

/**
 * Stores the list as given, so a null result reaches courseCards unchanged.
 */
class CourseListSetter(private val vm: CourseFMVM) : (List<CourseListBean>?) -> Unit {
    override fun invoke(p1: List<CourseListBean>?) {
        vm.courseCards.set(p1)
    }
}
