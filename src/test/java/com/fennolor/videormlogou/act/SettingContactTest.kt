/*
 * Drives the settings and customer-service screens under Robolectric against a signed-in test
 * backend. Every test begins from the @Before state: TestBackend has started, a sign-in has run
 * and App.isLoggedIn is true. The logout test registers this instance on the default EventBus so
 * onEvent collects the tags of posted BindEvents. It unregisters in finally, so a failing
 * assertion cannot leave it subscribed. Settings rows are found by their visible name through the
 * item extension, which forces a layout first.
 */
package com.fennolor.videormlogou.act

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.TestBackend
import com.fennolor.videormlogou.net.apiService
import com.fennolor.videormlogou.text.awaitUi
import event.BindEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J9 settings (log out, delete the account, about) and J10 customer service. */
@RunWith(RobolectricTestRunner::class)
class SettingContactTest {
    /**
     * Tags of the BindEvents received while registered. JUnit builds a new instance for each test,
     * so this list starts empty every time.
     */
    private val events = mutableListOf<String>()

    @Subscribe
    fun onEvent(event: BindEvent) {
        events += event.tag
    }

    @Before
    fun signedIn() = runBlocking {
        TestBackend.start()
        TestBackend.signIn()
        App.isLoggedIn = true
    }

    /**
     * A RecyclerView only creates child views after measure and layout, so the list is laid out at
     * 1080x1920 before its children are searched. first throws NoSuchElementException when no
     * laid-out row shows that text.
     */
    private fun SettingAct.item(text: String) = selfVB.recyclerView.let { rv ->
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name).text == text }
    }

    @Test
    fun loggingOutEndsTheLoginAndTellsTheScreens() {
        val act = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        EventBus.getDefault().register(this)
        try {
            act.item("退出登录").performClick()
            assertFalse(App.isLoggedIn)
            assertEquals("", SPUtils.getInstance().getString("token"))
            assertTrue("LOGIN_OUT" in events)
            // After logout the list shrinks to the about entry alone, which is why the about row
            // can still be clicked below.
            assertEquals(listOf("关于我们"), act.selfVM.items.get()!!.map { it.text })
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // This runs after unregistering, so events posted from here on are not collected.
        act.item("关于我们").performClick()
        // Robolectric only records the started intent, so the about screen is built by hand from
        // that intent.
        val about = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AboutAct::class.java.name, about.component?.className)
        val page = Robolectric.buildActivity(AboutAct::class.java, about).setup().get()
        // Idling the main looper lets posted work run before the version text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("版本号：1.0", page.selfVB.aboutText.text.toString())
    }

    @Test
    fun deletingTheAccountRemovesItAtTheBackendAfterTheConfirmation() {
        // The token is kept before deletion so it can be put back afterwards and used to query the
        // backend about the deleted account.
        val token = SPUtils.getInstance().getString("token")
        val act = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        act.item("注销账号").performClick()
        // Tapping the row only opens a confirmation dialog, so the user stays signed in until
        // tv_confirm is pressed.
        assertTrue(App.isLoggedIn)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        awaitUi { !App.isLoggedIn }
        SPUtils.getInstance().put("token", token)
        // With the old token restored, the test expects the backend to answer code 4001 for user
        // info.
        assertEquals(4001, runBlocking { apiService.getUserInfo() }.code)
    }

    @Test
    fun customerServiceShowsTheBackendsQqAndPhone() {
        val act = Robolectric.buildActivity(ContactServiceAct::class.java).setup().get()
        // The name view is filled from the backend after the screen starts, so the texts are
        // compared only once it is non-empty.
        awaitUi { act.selfVB.nameView.text.isNotEmpty() }
        assertEquals("联系QQ：800000000", act.selfVB.nameView.text.toString())
        assertEquals("联系电话：400-000-0000", act.selfVB.phoneView.text.toString())
    }
}
