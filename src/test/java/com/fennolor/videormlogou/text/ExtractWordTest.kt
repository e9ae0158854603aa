/*
 * Drives the word-extraction feature through its real screens under Robolectric. Before each test
 * a free user is signed in at the test backend, and tests that need membership buy it first with
 * becomeVip. Media comes from espeak-ng and ffmpeg runs in the temporary folder, and a shared
 * video is served by a local HTTP server whose link is fed to the link tab. Robolectric only
 * records started activities, so awaitStarted fetches the result screen's intent, and result then
 * builds that screen from it and waits for its text. After each test the main looper is drained,
 * so work posted by one test does not spill into the next.
 */
package com.fennolor.videormlogou.text

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.ExtractWordAct
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.act.WordExtractResultAct
import com.fennolor.videormlogou.dialog.ExportFileDialog
import com.fennolor.videormlogou.dialog.ShearPlateDialog
import com.fennolor.videormlogou.frm.DSPUrlWordExtractFM2
import com.fennolor.videormlogou.frm.LocalVideoWordExtractFM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** J30–J32: the speech of a shared or local video as text, and the text exported. */
@RunWith(RobolectricTestRunner::class)
class ExtractWordTest {
    /**
     * A fresh directory per test for the generated speech and video files, removed when the test
     * ends.
     */
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Resets the app, signs in and copies the backend's free-use counts into App.freeTimes, so
     * each test begins as a signed-in non-VIP user.
     */
    @Before
    fun signedIn() = freeUserSignedIn()

    @After
    fun quiet() {
        // Runs every task still queued on the main looper before the next test resets the app.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen with the tab of [tabId] chosen. */
    private fun open(tabId: Int): ExtractWordAct {
        val act = Robolectric.buildActivity(ExtractWordAct::class.java).setup().get()
        act.findViewById<View>(tabId)!!.performClick()
        // Waiting until every fragment in the activity's list has a view lets callers cast by
        // index and reach its bindings right away.
        awaitUi { act.fragments.all { it.view != null } }
        return act
    }

    /** The result screen as [opened], once it shows a text. */
    private fun result(opened: Intent): WordExtractResultAct {
        val act = Robolectric.buildActivity(WordExtractResultAct::class.java, opened).setup().get()
        // The wait is raised from awaitUi's 90 s default to 120 s, since the text appears only
        // after the audio has been transcribed.
        awaitUi(120) { act.selfVB.tvResult.text.isNotEmpty() }
        return act
    }

    @Test
    fun aSharedVideosSpeechBecomesTheResultText() {
        becomeVip()
        val link = linkTo(spokenVideo(dir.root, "hello world"))
        // The link sits inside other text; the dialog is expected to offer the link alone, which
        // the assertion after the copy tap confirms.
        ClipboardUtils.copyText("看看这个 $link 复制打开")
        val fm = open(R.id.view_url_click).fragments[0] as DSPUrlWordExtractFM2
        // the copied share text is offered as its link, which the user copies and pastes
        awaitUi { ShadowDialog.getLatestDialog() is ShearPlateDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_shear_copy)!!.performClick()
        assertEquals(link, ClipboardUtils.getText().toString())
        fm.selfVB.etUrl.setText(ClipboardUtils.getText())
        fm.selfVB.tvGetVideoUrl.performClick()
        // The 120 s allow for the download and extraction; the intent found is the one the
        // fragment started, with its extras, and is replayed below.
        val opened = awaitStarted(WordExtractResultAct::class.java.name, 120)
        assertEquals("hello world", result(opened).selfVB.tvResult.text.toString())
    }

    @Test
    fun theResultScreenWantsVipToTranscribeCopyOrExport() {
        // Built straight from an AUDIO_PATH extra while the user is still free, so each button
        // below meets the membership gate.
        val act = Robolectric.buildActivity(
            WordExtractResultAct::class.java, Intent().putExtra("AUDIO_PATH", spokenAudio(dir.root, "hello world").path)
        ).setup().get()
        for (id in listOf(R.id.tvCheckResult, R.id.tvCopyText, R.id.tvExportTx)) {
            act.findViewById<View>(id)!!.performClick()
            // Each tap must start VipAct; awaitStarted discards any other recorded starts ahead of
            // it.
            awaitStarted(VipAct::class.java.name)
            Thread.sleep(600) // taps count once per 500 ms
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The result text stays empty, so none of the three taps transcribed anything for the free
        // user.
        assertEquals("", act.selfVM.resultText.get())
    }

    @Test
    fun aLocalVideosSpeechBecomesTheResultText() {
        becomeVip()
        val act = open(R.id.view_loca_click)
        val fm = act.fragments[1] as LocalVideoWordExtractFM
        fm.selfVB.tvChooseVideo.performClick()
        // pick answers the picker that the fragment started for result with a file URI of the
        // spoken video.
        pick(act, spokenVideo(dir.root, "hello world"))
        val opened = awaitStarted(WordExtractResultAct::class.java.name, 120)
        assertEquals("hello world", result(opened).selfVB.tvResult.text.toString())
    }

    @Test
    fun aLocalVideoLongerThanTenMinutesIsRefused() {
        val video = File(dir.root, "long.mp4")
        // A 610-second black 16x16 clip with silent audio, ten seconds over the ten-minute limit;
        // this test stays a free user.
        run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "color=c=black:s=16x16:r=1:d=610", "-f", "lavfi",
            "-i", "anullsrc=r=8000:cl=mono", "-t", "610", "-c:v", "libx264", "-c:a", "aac", "-b:a", "8k", video.path)
        // what the device's media reader finds in the extracted audio: its length in ms
        val seconds = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video.path).trim()
        // Robolectric's retriever reports only metadata registered for a source, so the duration
        // is registered for the path the app writes its extracted audio to; an ffprobe output of
        // 610.000000 s, for instance, becomes "610000" ms, above the 600000 ms of ten minutes.
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(PathUtils.getExternalAppCachePath() + "/audioOfExtractWord.aac"),
            MediaMetadataRetriever.METADATA_KEY_DURATION, (seconds.toDouble() * 1000).toInt().toString()
        )
        val act = open(R.id.view_loca_click)
        (act.fragments[1] as LocalVideoWordExtractFM).selfVB.tvChooseVideo.performClick()
        pick(act, video)
        // Waits up to 120 s for the refusal toast, which follows the audio extraction.
        awaitUi(120) { ShadowToast.getTextOfLatestToast() == "最大提取时长不能超过10分钟" }
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(act.application)
        // Drains the recorded starts until nextStartedActivity gives null, which ends the
        // sequence, and checks that none opened the result screen.
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == WordExtractResultAct::class.java.name })
    }

    @Test
    fun theTextIsExportedAsATxtFileAndWeChatIsNeeded() {
        becomeVip()
        val act = result(Intent().putExtra("AUDIO_PATH", spokenAudio(dir.root, "hello world").path))
        act.selfVB.tvExportTx.performClick()
        // The cast fails if the export tap shows some other dialog; row 0 of its list writes the
        // text file and row 1 shares to WeChat, as the steps below show.
        val rows = (ShadowDialog.getLatestDialog() as ExportFileDialog).findViewById<RecyclerView>(R.id.rvExport)!!
        // rowView lays the list out at 1080x1920 so its view holders exist before the tap.
        rowView(rows, 0).performClick()
        // single fails on zero or on several .txt files in the downloads folder.
        val txt = File(PathUtils.getExternalDownloadsPath()).listFiles()!!.single { it.name.endsWith(".txt") }
        assertEquals("hello world", txt.readText())
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("已导出到"))

        Thread.sleep(600) // taps count once per 500 ms
        act.selfVB.tvExportTx.performClick()
        rowView(rows, 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric's package manager lists no WeChat, so the share row ends in the
        // not-installed toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast())
    }
}
