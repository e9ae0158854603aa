package com.fennolor.videormlogou.link

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ClipboardUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.TestBackend
import com.fennolor.videormlogou.act.RmVideoTagCtlAct
import com.fennolor.videormlogou.act.RmViodeoTagAct
import com.fennolor.videormlogou.act.VideoFullAct
import com.fennolor.videormlogou.dialog.ShearPlateDialog
import com.fennolor.videormlogou.net.apiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J18 remove a watermark from a pasted link and J19 extract a video, from RmViodeoTagAct. */
@RunWith(RobolectricTestRunner::class)
class RmViodeoTagActTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val link get() = "看看这个 ${LinkPages.host}/video 复制此链接"

    private fun open(fromType: Int): RmViodeoTagAct = Robolectric.buildActivity(
        RmViodeoTagAct::class.java,
        Intent(app, RmViodeoTagAct::class.java).putExtra("FROM_TYPE_OF_HOME", fromType)
    ).setup().get()

    /** Pastes the text into the link field and taps the parse button, as a user does. */
    private fun RmViodeoTagAct.parse(text: String) {
        findViewById<EditText>(R.id.etUrl)!!.setText(text)
        Thread.sleep(600) // the button ignores taps within 500 ms of the last one
        findViewById<View>(R.id.tvGetVideoUrl)!!.performClick()
    }

    private fun nextScreen(): Intent {
        var started: Intent? = null
        LinkPages.idleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started ?: throw AssertionError("no screen was opened")
    }

    @Test
    fun aFreeUserRemovesTheWatermarkOfAPastedLink() {
        LinkPages.freeUser()
        ClipboardUtils.copyText(link)
        val act = open(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val offer = ShadowDialog.getLatestDialog() as ShearPlateDialog
        assertEquals("${LinkPages.host}/video", offer.copyText)
        act.findViewById<EditText>(R.id.etUrl)!!.setText("old text")
        offer.findViewById<View>(R.id.button_clear_text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", act.findViewById<EditText>(R.id.etUrl)!!.text.toString())
        act.parse(link)
        val result = nextScreen()
        assertEquals(VideoFullAct::class.java.name, result.component!!.className)
        assertEquals("${LinkPages.host}/files/v.mp4", result.getStringExtra("VIDEO_PLAY_URL"))
        assertEquals(2, LinkPages.surplus(1))
    }

    @Test
    fun homesWaterPageOffersTheCopiedLinkAndClearsTheFieldOnADoubleTap() {
        LinkPages.freeUser()
        ClipboardUtils.copyText(link)
        val act = Robolectric.buildActivity(RmVideoTagCtlAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("${LinkPages.host}/video", (ShadowDialog.getLatestDialog() as ShearPlateDialog).copyText)

        val url = act.findViewById<EditText>(R.id.etUrl)!!
        url.setText(link)
        act.findViewById<View>(R.id.tvClearPast)!!.performClick()
        assertEquals(link, url.text.toString())
        act.findViewById<View>(R.id.tvClearPast)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", url.text.toString())
    }

    @Test
    fun extractingAVideoSpendsTheExtractionUse() {
        LinkPages.freeUser()
        App.freeTimes[0] = 0
        val act = open(2)
        assertEquals("视频提取", act.titleBar.titleText)
        act.parse(link)
        assertEquals("${LinkPages.host}/files/v.mp4", nextScreen().getStringExtra("VIDEO_PLAY_URL"))
        assertEquals(listOf(3, 2), listOf(LinkPages.surplus(1), LinkPages.surplus(3)))
    }

    @Test
    fun parsingNeedsLoginThenAFreeUseAndTheServerSaysWhenTheyAreSpent() {
        TestBackend.start()
        App.isLoggedIn = false
        val act = open(1)
        act.parse(link)
        assertEquals("com.fennolor.videormlogou.act.LoginAct", nextScreen().component!!.className)

        LinkPages.freeUser()
        App.freeTimes[0] = 0
        act.parse(link)
        assertEquals("com.fennolor.videormlogou.act.VipAct", nextScreen().component!!.className)

        App.freeTimes[0] = 3
        runBlocking { repeat(3) { apiService.getAfterTagVideoUrl(link, 1) } }
        act.parse(link)
        assertEquals("com.fennolor.videormlogou.act.VipAct", nextScreen().component!!.className)
        assertEquals(0, LinkPages.surplus(1))
    }
}
