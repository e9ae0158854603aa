/*
 * Checks that the help link on RmVideoTagFM opens the how-to page, with the test backend started.
 * The fragment is hosted in a HowGetUrlAct and clicked, and the intent it starts is replayed into
 * a second HowGetUrlAct, whose title and help text are then checked.
 */
package com.fennolor.videormlogou.act

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.TestBackend
import com.fennolor.videormlogou.frm.RmVideoTagFM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HowGetUrlTest {

    @Test
    fun theLinkPagesHelpOpensTheHowToPage() {
        TestBackend.start()
        val host = Robolectric.buildActivity(HowGetUrlAct::class.java).setup().get()
        val fm = RmVideoTagFM()
        // commitNow attaches the fragment synchronously, so requireView works once the looper has
        // run.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fm).commitNow()
        // 600 ms of looper time lets work posted during the fragment's start run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        fm.requireView().findViewById<View>(R.id.viewGetUrlClick).performClick()

        // The click is recorded on the application shadow rather than performed, so the page is
        // built by hand from that intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HowGetUrlAct::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(HowGetUrlAct::class.java, intent).setup().get()
        assertEquals("如何获取链接", page.titleBar.titleText)
        assertTrue(page.findViewById<TextView>(R.id.tvHowGetUrl).text.contains("复制链接"))
    }
}
