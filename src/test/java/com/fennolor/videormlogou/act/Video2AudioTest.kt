/*
 * Tests taking audio from a video, by shared link or a picked local file: storing it as a library
 * item, saving the audio and transcribing it. It also holds helpers shared with the text-to-speech
 * tests. Test media is made for real: espeak-ng speaks the given words into a wav, ffmpeg muxes it
 * with a test pattern into an mp4, and ffprobe measures lengths. All three run through sh, which
 * fails the test on a non-zero exit. Items go through the LibItem DAO, and tests look them up by
 * uid to see what the screens wrote. Each test starts clean as a signed-in non-VIP with storage
 * allowed; VIP comes through the backend's payment flow.
 */
package com.fennolor.videormlogou.act

import android.Manifest
import backend.Backend
import com.fennolor.videormlogou.net.apiService
import org.robolectric.RuntimeEnvironment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.taskstore.LibItem
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.AppDriver
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.TestBackend
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.frm.DSPUrlVideo2AudioFM
import com.fennolor.videormlogou.frm.LocalVideoListFM
import com.fennolor.videormlogou.text.awaitStarted
import com.fennolor.videormlogou.text.awaitUi
import com.fennolor.videormlogou.text.linkTo
import com.fennolor.videormlogou.text.rowView
import com.fennolor.videormlogou.util.AudioExtractor
import kotlinx.coroutines.runBlocking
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
import java.io.File
import java.util.UUID

/** J26–J29: audio taken from a video (link or local), saved, and turned into text. */
@RunWith(RobolectricTestRunner::class)
class Video2AudioTest {
    /**
     * JUnit creates this folder before each test and deletes it after, so generated media do not
     * outlive the test.
     */
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun signedIn() = runBlocking {
        AppDriver.cleanStart()
        App.isVip = false
        TestBackend.signIn()
        App.isLoggedIn = true
        agreedAndAllowedStorage()
    }

    @After
    fun quietDatabase() {
        // Runs whatever is still queued on the main looper after each test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A getter, so the DAO is fetched from AppDataBase.getInstance() on every use.
     */
    private val dao get() = AppDataBase.getInstance().libItemDao()

    /** A library item whose audio was already extracted from a spoken video. */
    private fun extractedItem(): LibItem {
        val video = speechVideo(dir.root, "open the door please")
        // A random uid keeps each call's item distinct when it is looked up by uid.
        val item = LibItem(0, 1, "2026-01-01 00:00:00", "视频提取音频", video.path, "speech.mp4", 2, 0, UUID.randomUUID().toString())
        // The audio is extracted here directly, so screens opened with this item start after
        // extraction.
        item.fileAudioPath = AudioExtractor().extractAFV(video.path, File(dir.root, "speech").path)
        // Inserted before any screen opens, so a screen given the uid as LIB_ITEM_ID finds the
        // item.
        runBlocking { dao.insertLibItem(item) }
        return item
    }

    @Test
    fun aSharedLinksVideoBecomesAStoredItemWithItsAudio() {
        val video = speechVideo(dir.root, "hello there")
        val act = Robolectric.buildActivity(ExtractVideoWordAct::class.java).setup().get()
        // Fragment 0 is the link tab, and its views are touched only once it is resumed.
        awaitUi { act.fragments[0].isResumed }
        val fm = act.fragments[0] as DSPUrlVideo2AudioFM
        // Applies pending binding updates so the views are bound before text is typed into etUrl.
        fm.selfVB.executePendingBindings()
        // The link sits inside surrounding text, as in a shared message, so the screen must pick
        // it out.
        fm.selfVB.etUrl.setText("看看这个 ${linkTo(video)} 复制打开")
        fm.selfVB.tvGetVideoUrl.performClick()
        val open = awaitStarted(Video2AudioAct::class.java.name)
        // The started intent carries the uid of the item made for the link, which already has its
        // type name before Video2AudioAct runs.
        val uid = open.getStringExtra("LIB_ITEM_ID")!!
        assertEquals("视频提取音频", runBlocking { dao.getLibItemByUid(uid) }!!.typeOfFuncName)

        Robolectric.buildActivity(Video2AudioAct::class.java, open).setup()
        var item: LibItem? = null
        // Reads the item again on each check until extraction has written its audio path; the last
        // read stays in item.
        awaitUi { item = runBlocking { dao.getLibItemByUid(uid) }; !item?.fileAudioPath.isNullOrEmpty() }
        assertTrue(File(item!!.videoFirstFrameImagePath).isFile)
        // audioSeconds counts packets because a raw AAC file states no length. The extracted audio
        // must match the video's length within 0.2 s.
        assertEquals(mediaSeconds(video.path), audioSeconds(item!!.fileAudioPath), 0.2)
    }

    @Test
    fun aPickedLocalVideoIsListedSharedAndALongPressDeletesIt() {
        // a name with a space in it, as phones give
        val video = File(dir.root, "my clip.mp4").also { speechVideo(dir.root, "a local clip").renameTo(it) }
        val act = Robolectric.buildActivity(ExtractVideoWordAct::class.java).setup().get()
        // Switches to the local tab, which is fragment 1.
        act.findViewById<android.view.View>(R.id.view_loca_click)!!.performClick()
        awaitUi { act.fragments[1].isResumed }
        val fm = act.fragments[1] as LocalVideoListFM
        fm.selfVB.tvSelectVideoFile.performClick()
        // Intents started for a result are taken in order until the one for AllVIFileAct.
        // generateSequence stops at the first null, and first then throws if the picker was never
        // started.
        val pick = generateSequence { shadowOf(act).nextStartedActivityForResult }
            .first { it.intent.component?.className == AllVIFileAct::class.java.name }
        // Answers the picker with RESULT_OK and the video's file URI as data.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        val list = fm.selfVB.rvVideoList
        awaitUi { list.adapter!!.itemCount == 1 }
        // single demands exactly one stored item of the local file type.
        val stored = runBlocking { dao.getFileTypeOneLibItems() }.single()
        assertEquals("my clip.mp4", stored.fileName)
        assertTrue(File(stored.videoFirstFrameImagePath).isFile)

        // the share icon opens the share sheet with the video's content URI
        rowView(list, 0).findViewById<android.view.View>(R.id.ivShare).performClick()
        // Started intents are skipped until the chooser. Its EXTRA_INTENT holds the actual send
        // intent.
        val chooser = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI must come from the app's FileProvider authority, not be a file URI, and must end
        // with the stored file's name.
        assertEquals("content://com.fennolor.videormlogou.utilcode.fileprovider", "${uri.scheme}://${uri.authority}")
        assertEquals(File(stored.fileRealPath!!).name, uri.lastPathSegment)

        // A long press asks for confirmation; only tv_confirm removes the row and the stored item.
        rowView(list, 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm)!!.performClick()
        awaitUi { list.adapter!!.itemCount == 0 }
        assertTrue(runBlocking { dao.getFileTypeOneLibItems() }.isEmpty())
    }

    @Test
    fun aVipSavesTheAudioToMusicAndOthersAreSentToVip() {
        val item = extractedItem()
        val intent = Intent().putExtra("LIB_ITEM_ID", item.uid)
        val free = Robolectric.buildActivity(Video2AudioAct::class.java, intent).setup().get()
        // Waits until the screen has loaded the item's audio path before tapping.
        awaitUi { free.selfVM.outputPath.get() == item.fileAudioPath }
        // As a non-VIP, both save and generate-text lead to VipAct rather than doing their work.
        free.findViewById<android.view.View>(R.id.o2a_tvSave)!!.performClick()
        awaitStarted(VipAct::class.java.name)
        Thread.sleep(600) // a second tap, not a double tap
        free.findViewById<android.view.View>(R.id.o2a_tvGenerateText)!!.performClick()
        awaitStarted(VipAct::class.java.name)

        runBlocking { becomeVipAtBackend() }
        // A fresh screen is built after payment so it starts with the new VIP state.
        val vip = Robolectric.buildActivity(Video2AudioAct::class.java, intent).setup().get()
        awaitUi { vip.selfVM.outputPath.get() == item.fileAudioPath }
        vip.findViewById<android.view.View>(R.id.o2a_tvSave)!!.performClick()
        // The dialog's downloads button is expected to copy the audio into Music/extraAudioBP
        // under a name starting with 提取的音频.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.button_save_downloads)!!.performClick()
        val saved = File(PathUtils.getExternalMusicPath(), "extraAudioBP").listFiles()!!.first { it.name.startsWith("提取的音频") }
        assertTrue(saved.name.startsWith("提取的音频"))
        // An equal byte length shows the audio was copied without re-encoding.
        assertEquals(File(item.fileAudioPath).length(), saved.length())
    }

    @Test
    fun theSpokenAudioIsTranscribedAndTheTextStoredWithTheItem() {
        val item = extractedItem()
        runBlocking { becomeVipAtBackend() }
        val act = Robolectric.buildActivity(Audio2WordAct::class.java, Intent().putExtra("LIB_ITEM_ID", item.uid)).setup().get()
        var stored: LibItem? = null
        // Transcription can take long, so this wait gets the larger limit 120. The item is read
        // again on each check until its text path is set.
        awaitUi(120) { stored = runBlocking { dao.getLibItemByUid(item.uid) }; !stored?.fileTextPath.isNullOrEmpty() }
        val text = File(stored!!.fileTextPath).readText()
        assertTrue(text.isNotBlank())
        // The text on screen must equal the stored text file.
        assertEquals(text, act.selfVM.inputText.get())
    }
}

// What the audio and speech tests share: speech videos, waiting on the app's threads, VIP through the backend.

/** A video of [seconds] s whose sound track speaks [words] (espeak-ng). */
fun speechVideo(dir: File, words: String, seconds: Int = 4): File {
    val wav = File(dir, "speech.wav")
    // Writes the words in the en-us voice to speech.wav in dir, replacing any earlier one.
    sh("espeak-ng", "-v", "en-us", "-w", wav.path, words)
    val video = File(dir, "speech.mp4")
    // testsrc gives a 320x240, 25 fps pattern. apad pads the speech with silence and -t cuts both
    // streams, so the file lasts the given seconds even when the words are shorter. -y overwrites
    // speech.mp4, so calls with the same dir replace each other's output.
    sh("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=$seconds:size=320x240:rate=25",
        "-i", wav.path, "-af", "apad", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-t", "$seconds", video.path)
    return video
}

/** Seconds of the media file, by ffprobe. */
fun mediaSeconds(path: String): Double =
    sh("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).trim().toDouble()

/** Seconds of sound in an audio file, by its packets of 1024 samples (a raw AAC file states no length of its own). */
fun audioSeconds(path: String): Double {
    // default=nw=1 prints plain key=value lines. Lines without '=' are dropped and the rest are
    // mapped key to value.
    val info = sh("ffprobe", "-v", "error", "-select_streams", "a:0", "-count_packets", "-show_entries", "stream=sample_rate,nb_read_packets",
        "-of", "default=nw=1", path).lines().filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=').trim() }
    // Each AAC packet holds 1024 samples, so seconds = packets × 1024 / sample rate; 172 packets
    // at 44100 Hz give about 3.99 s. getValue throws if either key is missing.
    return info.getValue("nb_read_packets").toDouble() * 1024 / info.getValue("sample_rate").toDouble()
}

/**
 * Runs a command and returns its stdout and stderr together, decoded in the platform charset. It
 * fails the test with that output on a non-zero exit. The output is read fully before waitFor, so
 * a full pipe cannot stall the process.
 */
fun sh(vararg command: String): String {
    val p = ProcessBuilder(*command).redirectErrorStream(true).start()
    val out = String(p.inputStream.readBytes())
    assertTrue(out, p.waitFor() == 0)
    return out
}


/** The user agreed to the terms at the start and allowed storage access. */
fun agreedAndAllowedStorage() {
    App.instance.initApp()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}

/** Buys the forever membership and confirms the payment at the backend, as the payment provider would. */
suspend fun becomeVipAtBackend() {
    // The order number comes back from the pay request and is marked paid directly at Backend.
    // isVip is then read back from user info, so App follows the backend.
    val order = apiService.payMember(mapOf("member_type" to "3", "amount" to "100", "pay_method" to "wx", "coupon_id" to "0"))
    Backend.markOrderPaid(order.data.order_no)
    App.isVip = apiService.getUserInfo().data.is_vip
}
