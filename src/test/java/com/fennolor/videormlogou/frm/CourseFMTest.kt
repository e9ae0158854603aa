package com.fennolor.videormlogou.frm

import com.fennolor.videormlogou.AppDriver.cleanStart
import com.fennolor.videormlogou.AppDriver.idle
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.fennolor.videormlogou.AppDriver.logIn
import com.fennolor.videormlogou.AppDriver.tap
import com.fennolor.videormlogou.AppDriver.waitFor
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.MainActivity
import com.fennolor.videormlogou.act.CourseVideoAct
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.dialog.PayMethodDialog
import com.fennolor.videormlogou.net.apiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CourseFMTest {

    @Test
    fun aCourseBoughtWithAlipayStaysUnpaidUntilPaidThenItsTapOpensTheLessons() {
        cleanStart()
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.selfVB.bottomTabView.findViewById<RecyclerView>(R.id.recyclerView), 1)
        val fm = main.fragments.filterIsInstance<CourseFM>().single()
        assertEquals(1, main.selfVB.viewPager.currentItem)
        waitFor { fm.selfVB.rlCourseList.adapter!!.itemCount >= 2 }

        tap(fm.selfVB.rlCourseList, 0)
        val dialog = ShadowDialog.getLatestDialog() as PayMethodDialog
        dialog.findViewById<android.view.View>(R.id.layout_alipay).performClick()
        dialog.findViewById<android.view.View>(R.id.button_pay).performClick()
        waitFor { fm.selfVM.payBack.get() != null && ShadowToast.getTextOfLatestToast() == "支付失败" }

        val orderNo = fm.selfVM.payBack.get()!!.order_no
        assertTrue(Backend.WORK.resolve("backend.log").toFile().readLines()
            .any { it.contains("order $orderNo created: course 1 990 fen by ali, unpaid") })
        assertFalse(runBlocking { apiService.getUserInfo() }.data.courseLists.orEmpty().contains("1"))

        // the provider confirms (a test's own call): after "购买成功" the bought course opens its lessons
        Backend.markOrderPaid(orderNo)
        fm.payUtils.iPayUtilCallback.onPaySuccess()
        idle(Duration.ofSeconds(2))
        waitFor { ShadowToast.getTextOfLatestToast() == "购买成功" && App.loginUser?.courseLists.orEmpty().contains("1") }
        dialog.dismiss()
        tap(fm.selfVB.rlCourseList, 0)
        val lessons = shadowOf(main).nextStartedActivity
        assertEquals(CourseVideoAct::class.java.name, lessons.component?.className)
        val act = Robolectric.buildActivity(CourseVideoAct::class.java, lessons).setup().get()
        assertEquals("共3节", act.selfVB.titleText.text.toString())
        assertEquals(3, act.selfVB.rvPlayList.adapter!!.itemCount)

        // one not bought keeps the pay sheet
        tap(fm.selfVB.rlCourseList, 1)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("2", dialog.course?.id)
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == CourseVideoAct::class.java.name })
    }
}
