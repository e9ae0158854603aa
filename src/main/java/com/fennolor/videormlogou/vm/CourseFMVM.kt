package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.CourseCard
import com.fennolor.videormlogou.beans.buyResponseBackBean

class CourseFMVM : BaseViewModel() {
    val payBack = ObservableField<buyResponseBackBean>()
    val courseCards = ObservableField<List<CourseCard>>()
    /**
     * Payment type used by this page; it stays "wx" until something changes it.
     */
    var payType = "wx"
}
