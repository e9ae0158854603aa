/*
 * Drives the login screens against TestBackend, starting each test logged out. A random phone
 * number asks for an SMS code, which the backend then reveals through smsCode. The tests check the
 * app's login flags, the stored user and the pages that open. Screens are built with the
 * LOGIN_ACT_TYPE extra, and taps go through tap, so each tap is taken as a new one. The test
 * object itself subscribes to EventBus only during the SMS test, collecting BindEvent tags, and
 * unregisters in finally.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.style.ClickableSpan
import android.text.Spanned
import com.blankj.utilcode.util.SPUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.TestBackend
import com.fennolor.videormlogou.event.LoginMessageEvent
import com.fennolor.videormlogou.net.apiService
import com.fennolor.videormlogou.text.awaitUi
import com.fennolor.videormlogou.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import event.BindEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J3–J5 and J12's login links: one-tap falls to the SMS login, SMS-code and WeChat logins, the agreement gate. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The random eight-digit suffix makes a number the backend has seen before unlikely.
     */
    private val phone = "137" + (10_000_000..99_999_999).random()
    /**
     * Filled by onEvent only while the test object is registered with EventBus.
     */
    private val events = mutableListOf<String>()

    @Subscribe
    fun onEvent(event: BindEvent) {
        events += event.tag
    }

    @Before
    fun loggedOut() {
        TestBackend.start()
        App.isLoggedIn = false
        App.loginUser = null
        SPUtils.getInstance().remove("token")
    }

    /** A tap the screen takes as a new one (BaseActivity drops repeats within 500 ms). */
    private fun tap(view: android.view.View) {
        Thread.sleep(550)
        view.performClick()
    }

    private fun open(type: Int = 1): LoginAct =
        Robolectric.buildActivity(LoginAct::class.java, Intent().putExtra("LOGIN_ACT_TYPE", type)).setup().get()

    private fun LoginAct.askCode(): String {
        selfVB.phoneEt.setText(phone)
        tap(selfVB.getCodeTv)
        // awaitUi retries while smsCode throws, which is until the backend holds a code for this
        // number; the code is then read once more and returned.
        awaitUi { runCatching { TestBackend.smsCode(phone) }.isSuccess }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the countdown holds the button", selfVB.getCodeTv.isEnabled)
        return TestBackend.smsCode(phone)
    }

    @Test
    fun gotoLoginFallsFromOneTapToTheSmsLoginWhichLogsInWithTheRightCodeOnly() {
        // Without a ready SIM, gotoLogin starts LoginAct directly, and the auth helper exists
        // afterwards.
        App.instance.gotoLogin()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginAct::class.java.name, next.component?.className)
        assertNotNull(App.instance.authHelper)

        val act = open()
        // Registering after the screen is built, and unregistering in finally, keeps this object
        // off the bus for other tests.
        EventBus.getDefault().register(this)
        try {
            val code = act.askCode()
            act.selfVB.agreeCb.isChecked = true
            // The wrong code is whichever of 000000 and 111111 differs from the real one, so it
            // can never match by chance.
            act.selfVB.codeEt.setText(if (code == "000000") "111111" else "000000")
            tap(act.selfVB.submitTv)
            awaitUi { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }
            assertFalse(App.isLoggedIn)

            act.selfVB.codeEt.setText(code)
            tap(act.selfVB.submitTv)
            // On success the screen finishes, the user is stored and a BindEvent tagged
            // LOGIN_SUCCESS is posted.
            awaitUi { act.isFinishing }
            assertTrue(App.isLoggedIn)
            assertEquals(phone, App.loginUser?.mobile)
            assertTrue("LOGIN_SUCCESS" in events)
            // the stored token is the backend's: the user's own data comes back with it
            assertEquals(phone, runBlocking { apiService.getUserInfo() }.data.mobile)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    @Test
    fun withAReadySimAGateShowsTheOneTapPageWhoseOtherNumberAndOneTapButtonOpenTheSmsLogin() {
        val app = RuntimeEnvironment.getApplication()
        // With the SIM ready, gotoLogin shows the one-tap page as a dialog, and an AboutAct is
        // built first for it to show over.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        Robolectric.buildActivity(AboutAct::class.java).setup()
        App.instance.gotoLogin()
        val page = ShadowDialog.getLatestDialog()
        assertTrue(page.isShowing)
        // This entry must start LoginAct with type 1 and close the page.
        page.findViewById<android.view.View>(R.id.appleIdText).performClick()
        val other = shadowOf(app).nextStartedActivity
        assertEquals(LoginAct::class.java.name, other.component?.className)
        assertEquals(1, other.getIntExtra("LOGIN_ACT_TYPE", 0))
        assertFalse(page.isShowing)

        // the page's one-tap button: no carrier gateway here, so the token request falls to the SMS login
        App.instance.gotoLogin()
        val again = ShadowDialog.getLatestDialog()
        val oneTap = ArrayList<android.view.View>()
        // The button is found by its text in the dialog's decor view, and exactly one match is
        // required.
        again.window!!.decorView.findViewsWithText(oneTap, "本机号码一键登录", android.view.View.FIND_VIEWS_WITH_TEXT)
        oneTap.single().performClick()
        assertEquals(LoginAct::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertFalse(again.isShowing || App.isLoggedIn)
    }

    @Test
    fun theUncheckedAgreementAsksFirstAndAcceptingLogsIn() {
        val act = open(2)
        // The agreement box is left untouched here, so the submit tap shows a dialog instead of
        // logging in.
        act.selfVB.codeEt.setText(act.askCode())
        tap(act.selfVB.submitTv)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(App.isLoggedIn)
        // loginTv ticks the box and logs in with the code already entered.
        dialog.findViewById<android.view.View>(R.id.loginTv).performClick()
        awaitUi { act.isFinishing }
        assertTrue(act.selfVB.agreeCb.isChecked)
        assertTrue(App.isLoggedIn)
    }

    @Test
    fun theWeChatCodeLogsInACancelDoesNotAndWithoutWeChatTheAppSaysSo() {
        val act = open()
        tap(act.selfVB.wxLoginTv)
        // Robolectric has no WeChat installed, so the tap only shows the install message.
        assertEquals(act.getString(R.string.install_wechat), ShadowToast.getTextOfLatestToast())

        // a cancel in WeChat hands back no code: its entry screen closes and nobody logs in
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // An ERR_USER_CANCEL response with the login state must finish the entry screen without
        // logging anyone in.
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; state = "wechat_sdk_login" })
        assertTrue(entry.isFinishing)
        // A second of real time and a drained looper give any delayed login work a chance to run
        // before the check.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(act.isFinishing || App.isLoggedIn)

        // Posting the LoginMessageEvent directly gives the screen an auth code; the stored open_id
        // is that code with wx_ in front of it.
        EventBus.getDefault().post(LoginMessageEvent("LOGIN_EVENT", "wx-auth-" + phone, 2))
        awaitUi { act.isFinishing }
        assertTrue(App.isLoggedIn)
        assertEquals("wx_wx-auth-$phone", App.loginUser?.open_id)
    }

    @Test
    fun theAgreementLinksOpenTheirPages() {
        val act = open()
        val text = act.selfVB.agreementText.text as Spanned
        // Every clickable span in the agreement text is clicked, and exactly two started pages are
        // read back and matched by their titles.
        text.getSpans(0, text.length, ClickableSpan::class.java).forEach { it.onClick(act.selfVB.agreementText) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val pages = listOf(app.nextStartedActivity, app.nextStartedActivity)
        assertEquals(setOf("用户协议", "隐私政策"), pages.map { it.getStringExtra("TITLE_TEXT") }.toSet())

        // The agreement page is built from its own intent and must show its title and load the
        // agreement's HTML file.
        val page = Robolectric.buildActivity(WebUrlAct::class.java, pages.first { it.getStringExtra("TITLE_TEXT") == "用户协议" }).setup().get()
        assertEquals("用户协议", page.titleBar.titleText)
        assertEquals("https://files.example/file/agreement/用户协议.html", shadowOf(page.webView).lastLoadedUrl)
    }
}
