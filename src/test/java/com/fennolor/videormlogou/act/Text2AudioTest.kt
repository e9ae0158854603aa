/*
 * Tests the text-to-speech screen. Typed text becomes an mp3 in the app's external cache, and a
 * second, tagged copy is awaited and inspected with ffprobe. Each test starts clean, as a
 * signed-in non-VIP user who agreed to the terms and allowed storage. ShadowMediaPlayer is told
 * that any source lasts as long as the current audio_tts.mp3, so fake playback follows the
 * synthesised speech. The free-user test relies on that length to move the looper past playback to
 * the VIP dialog. The voice test goes through ChooseVoicerAct and hands its result back by hand.
 */
package com.fennolor.videormlogou.act

import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.AppDriver
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.text.awaitStarted
import com.fennolor.videormlogou.text.awaitUi
import com.fennolor.videormlogou.text.rowView
import com.fennolor.videormlogou.TestBackend
import com.fennolor.videormlogou.dialog.OpenVipDialog
import com.fennolor.videormlogou.frm.RVFM
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/** J37–J38: text to speech and the choice of voice. */
@RunWith(RobolectricTestRunner::class)
class Text2AudioTest {
    /**
     * These are getters, so each read builds the path again from PathUtils at the moment of use.
     */
    private val tts get() = File(PathUtils.getExternalAppCachePath(), "audio_tts.mp3")
    private val tagged get() = File(PathUtils.getExternalAppCachePath(), "audio_tts_aigctag.mp3")

    @Before
    fun signedInWithAPhone() = runBlocking {
        AppDriver.cleanStart()
        App.isVip = false
        TestBackend.signIn()
        App.isLoggedIn = true
        agreedAndAllowedStorage()
        // The player plays the synthesised file for as long as it lasts.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo((mediaSeconds(tts.path) * 1000).toInt(), 0) }
    }

    @After
    fun quiet() {
        // Drains whatever is still queued on the main looper after each test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): Text2AudioAct {
        val act = Robolectric.buildActivity(Text2AudioAct::class.java).setup().get()
        // The screen counts as ready once the view model's text is non-null.
        awaitUi { act.selfVM.text.get() != null }
        return act
    }

    /** Types the text, taps convert and waits for the tagged copy; its bytes. */
    private fun convert(act: Text2AudioAct, text: String): ByteArray {
        act.selfVB.inputText.setText(text)
        act.findViewById<View>(R.id.submit_btn)!!.performClick()
        awaitUi { tagged.isFile && tagged.length() > 0 }
        // Returns the whole tagged file, so callers can compare two conversions byte by byte.
        return tagged.readBytes()
    }

    @Test
    fun theTextBecomesAnMp3TaggedAsAiGeneratedThatGrowsWithTheText() {
        val act = open()
        convert(act, "Hello.")
        val short = mediaSeconds(tagged.path)
        convert(act, "Hello. This second sentence makes the speech a good deal longer than the first.")
        val long = mediaSeconds(tagged.path)
        // The longer text must give more than one second of extra speech, not just any increase.
        assertTrue("$short < $long", short + 1 < long)
        // csv=p=0 prints the bare value, so after trim only the format name, and then only the
        // comment tag, remains.
        assertEquals("mp3", sh("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "csv=p=0", tagged.path).trim())
        assertEquals("AIGC", sh("ffprobe", "-v", "error", "-show_entries", "format_tags=comment", "-of", "csv=p=0", tagged.path).trim())
    }

    @Test
    fun aFreeUserHearsTheFirst300CharactersThenIsOfferedVipAndCannotSave() {
        val act = open()
        // Twelve characters repeated 34 times make 408, so take(300) is a strict prefix of the
        // full text.
        val text = "hello world ".repeat(34)
        convert(act, text.take(300))
        val first300 = mediaSeconds(tagged.path)
        convert(act, text)
        // The full text's audio must match that of its first 300 characters within 0.05 s, so only
        // those 300 were spoken.
        assertEquals(first300, mediaSeconds(tagged.path), 0.05)
        // Moves the clock five seconds past the fake playback length, so the end of playback and
        // the VIP dialog that follows can happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(first300.toLong() + 5))
        assertTrue(ShadowDialog.getLatestDialog() is OpenVipDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        Thread.sleep(600) // the screen takes one tap per 500 ms of real time
        act.findViewById<View>(R.id.tvAudio2Word)!!.performClick()
        // For a non-VIP user, tvAudio2Word is expected to lead to VipAct.
        awaitStarted(VipAct::class.java.name)
    }

    @Test
    fun aChosenVoiceComesBackAndSpeaksTheNextConversion() {
        val act = open()
        val defaultVoice = convert(act, "Good morning.")
        // The first row of the function list opens the voice picker for a result.
        rowView(act.selfVB.recyclerView2, 0).performClick()
        val pick = shadowOf(act).nextStartedActivityForResult
        assertEquals(ChooseVoicerAct::class.java.name, pick.intent.component!!.className)

        val choose = Robolectric.buildActivity(ChooseVoicerAct::class.java, pick.intent).setup().get()
        awaitUi { choose.selfVB.tabLayout.tabCount == 3 }
        assertEquals(listOf("普通话", "方言", "英语"), (0 until 3).map { choose.selfVB.tabLayout.getTabAt(it)!!.text })
        choose.selfVB.tabLayout.getTabAt(2)!!.select()
        // The English tab's fragment is recognised by the voice of its first pending item and
        // counts as ready when it is resumed with two rows. The cast and safe calls yield null, so
        // the wait goes on, while no such fragment exists.
        awaitUi { (choose.supportFragmentManager.fragments.firstOrNull { it is RVFM && it.isResumed && it.pendingItems[0].voice == "en-us+f3" } as RVFM?)?.selfVB?.recyclerView?.adapter?.itemCount == 2 }
        val english = choose.supportFragmentManager.fragments.first { it is RVFM && it.pendingItems[0].voice == "en-us+f3" } as RVFM
        rowView(english.selfVB.recyclerView, 0).performClick()
        assertTrue(choose.isFinishing)
        // The test expects the picker to finish with result code 209, the same code that is passed
        // back to the first screen below.
        assertEquals(209, shadowOf(choose).resultCode)
        val result = shadowOf(choose).resultIntent
        assertEquals("en-us+f3", result.getStringExtra("SPEAKER_VOICER"))

        // Delivers the result to the first screen by hand, because the two activities were built
        // separately.
        shadowOf(act).receiveResult(pick.intent, 209, result)
        assertEquals("Emma", act.selfVM.funItems.get()!![0].text)
        val chosenVoice = convert(act, "Good morning.")
        // The same text spoken in another voice must give different bytes.
        assertFalse(defaultVoice.contentEquals(chosenVoice))
    }
}
