package com.fennolor.videormlogou

import com.fennolor.videormlogou.AppDriver.cleanStart
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.fennolor.videormlogou.AppDriver.logIn
import com.fennolor.videormlogou.AppDriver.tap
import com.fennolor.videormlogou.AppDriver.waitFor
import com.fennolor.videormlogou.dialog.VipCouponDialog
import com.fennolor.videormlogou.frm.MyFM
import com.fennolor.videormlogou.frm.VipFM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun tabsSwitchPagesLoginRefreshesVipAndMyAndOnlyAnUnexpiredCouponIsOffered() {
        cleanStart()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.selfVB.bottomTabView.findViewById<RecyclerView>(R.id.recyclerView)
        for (tab in listOf(1, 2, 3, 0)) {
            tap(tabs, tab)
            assertEquals(tab, main.selfVB.viewPager.currentItem)
        }

        val token = logIn()
        val vip = main.fragments.filterIsInstance<VipFM>().single()
        val my = main.fragments.filterIsInstance<MyFM>().single()
        waitFor { main.selfVM.loginCount.get() == 1 }
        assertEquals(App.loginUser!!.user_id, vip.selfVM.greetingText.get())
        assertEquals(App.loginUser!!.nick_name, my.selfVM.nickName.get())
        assertTrue(shownCouponDialogs().isEmpty())

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { again.selfVM.coupons.get() != null }
        assertEquals(1, shownCouponDialogs().size)

        Backend.ageCoupons(token, 2 * 86_400)
        ShadowDialog.reset()
        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { later.selfVM.coupons.get() != null }
        assertTrue(later.selfVM.coupons.get()!!.isEmpty())
        assertTrue(shownCouponDialogs().isEmpty())
    }

    private fun shownCouponDialogs() = ShadowDialog.getShownDialogs().filter { it is VipCouponDialog && it.isShowing }
}
