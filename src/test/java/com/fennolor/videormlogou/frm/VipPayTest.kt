package com.fennolor.videormlogou.frm

import com.fennolor.videormlogou.AppDriver.cleanStart
import backend.Backend
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.AppDriver.idle
import com.fennolor.videormlogou.AppDriver.logIn
import com.fennolor.videormlogou.AppDriver.tap
import com.fennolor.videormlogou.AppDriver.waitFor
import com.fennolor.videormlogou.MainActivity
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.dialog.VIPBackTipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VipPayTest {

    @Test
    fun aFreeUserPaysATypeLessItsCouponUnpaidWithEitherMethodThenAPaidOrderMakesTheVipTabVip() {
        cleanStart()
        logIn()
        val fm = openVipPage()
        waitFor { fm.vipTypeAdapter.data.firstOrNull()?.coupon != null }
        tap(fm.selfVB.rvVipTypes, 0)
        assertEquals("2490.0", fm.selfVM.priceText.get())

        for ((position, method, answer) in listOf(Triple(1, "ali", "支付失败"), Triple(0, "wx", "您还没有安装微信"))) {
            tap(fm.selfVB.rvPaytypes, position)
            val before = fm.selfVM.tempText
            Thread.sleep(1600) // a second tap on the pay button within 1.5 s counts as a double tap
            fm.selfVB.viewPayClick.performClick()
            waitFor { fm.selfVM.tempText != before && ShadowToast.getTextOfLatestToast() == answer }
            assertTrue(backendLog().any { it.contains("order ${fm.selfVM.tempText} created: member 1 2490 fen by $method, unpaid") })
        }
        assertFalse(App.isVip)

        Backend.markOrderPaid(fm.selfVM.tempText)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vipTab = main.fragments.filterIsInstance<VipFM>().single()
        waitFor { vipTab.selfVM.isVip.get() == true }
        assertTrue(vipTab.selfVM.vipStatusText.get()!!.startsWith("有效期至"))
    }

    @Test
    fun payingNeedsLoginThenTheAgreementAndBackOffersTheTip() {
        cleanStart()
        val act = Robolectric.buildActivity(VipAct::class.java).setup().get()
        val fm = act.supportFragmentManager.findFragmentById(R.id.frg_vip) as VipFM
        waitFor { fm.payTypeAdapter.data.isNotEmpty() }
        fm.selfVB.viewPayClick.performClick()
        idle()
        assertEquals("com.fennolor.videormlogou.act.LoginAct",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        logIn()
        fm.selfVB.cbAgreement.isChecked = false
        Thread.sleep(1600)
        fm.selfVB.viewPayClick.performClick()
        assertEquals("请先阅读并同意会员服务协议", ShadowToast.getTextOfLatestToast())
        assertEquals("", fm.selfVM.tempText)

        act.onBackPressed()
        assertTrue((ShadowDialog.getLatestDialog() as VIPBackTipDialog).isShowing)
        assertFalse(act.isFinishing)
    }

    @Test
    fun noMemberTypesListNoneAndTheCouponCountdownRunsOnceUntilThePageCloses() {
        cleanStart()
        val page = Robolectric.buildActivity(VipAct::class.java).setup()
        val fm = page.get().supportFragmentManager.findFragmentById(R.id.frg_vip) as VipFM
        waitFor { fm.payTypeAdapter.data.isNotEmpty() }
        // a config without member types lists none
        fm.selfVM.vipTypeConfigs.set(emptyList())
        assertEquals(0, fm.vipTypeAdapter.data.size)
        fm.selfVM.couponCountdown.set(60_000L)
        fm.selfVM.couponCountdown.set(1_000L)
        idle(Duration.ofSeconds(2))
        assertEquals("倒计时  00:00:00", fm.selfVB.countDownText.text.toString())

        fm.selfVM.couponCountdown.set(60_000L)
        idle(Duration.ofMillis(500))
        page.pause().stop().destroy()
        val shown = fm.selfVB.countDownText.text.toString()
        idle(Duration.ofSeconds(2))
        assertEquals(shown, fm.selfVB.countDownText.text.toString())
    }

    private fun openVipPage(): VipFM {
        val act = Robolectric.buildActivity(VipAct::class.java).setup().get()
        return act.supportFragmentManager.findFragmentById(R.id.frg_vip) as VipFM
    }

    private fun backendLog() = Backend.WORK.resolve("backend.log").toFile().readLines()
}
