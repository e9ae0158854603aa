/*
 * Holds the selected position on the course video page, starting at zero.
 */
package com.fennolor.videormlogou.vm

import com.fennolor.videormlogou.base.BaseViewModel

//视频课程页
class CourseVideoActVM : BaseViewModel() {
    var position = 0
}
