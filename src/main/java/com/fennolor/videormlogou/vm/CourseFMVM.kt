/*
 * Loads course cards and places course orders through the shared request helper. Setter objects
 * bound to this model receive the results, and pay stores its method before sending the order.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import app.vm.callback.CourseListFetch
import app.vm.callback.CourseListSetter
import app.vm.callback.PayBackSetter
import app.vm.callback.PayCourseCall
import app.vm.callback.ToastErrorHandler
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.CourseCard
import com.fennolor.videormlogou.beans.buyResponseBackBean
import com.fennolor.videormlogou.ext.request

class CourseFMVM : BaseViewModel() {
    val payBack = ObservableField<buyResponseBackBean>()
    val courseCards = ObservableField<List<CourseCard>>()
    /**
     * Starts as "wx"; pay overwrites it even when the order then fails.
     */
    var payType = "wx"

    fun courseList() {
        request({ CourseListFetch().fetch() }, CourseListSetter(this))
    }

    /**
     * Orders the course [id] at [amount] (yuan) with [method] ("wx" or "ali"); the answer goes to
     * payBack.
     */
    fun pay(method: String, amount: String, id: String) {
        payType = method
        // The map keys id, amount and pay_method are the order's request parameters.
        request({ PayCourseCall(hashMapOf("id" to id, "amount" to amount, "pay_method" to method)).call() }, PayBackSetter(this), ToastErrorHandler)
    }
}
