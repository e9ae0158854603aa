package com.fennolor.videormlogou.act

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.taskstore.LibItem
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.TestBackend
import com.fennolor.videormlogou.act.AudioTestKit.agreedAndAllowedStorage
import com.fennolor.videormlogou.act.AudioTestKit.becomeVip
import com.fennolor.videormlogou.act.AudioTestKit.duration
import com.fennolor.videormlogou.act.AudioTestKit.row
import com.fennolor.videormlogou.act.AudioTestKit.speechVideo
import com.fennolor.videormlogou.act.AudioTestKit.started
import com.fennolor.videormlogou.act.AudioTestKit.waitFor
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.frm.DSPUrlVideo2AudioFM
import com.fennolor.videormlogou.frm.LocalVideoListFM
import com.fennolor.videormlogou.util.AudioExtractor
import com.sun.net.httpserver.HttpServer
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
import java.net.InetSocketAddress
import java.util.UUID

/** J26–J29: audio taken from a video (link or local), saved, and turned into text. */
@RunWith(RobolectricTestRunner::class)
class Video2AudioTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun signedIn() = runBlocking {
        TestBackend.start()
        App.isVip = false
        TestBackend.signIn()
        App.isLoggedIn = true
        agreedAndAllowedStorage()
    }

    @After
    fun quietDatabase() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val dao get() = AppDataBase.getInstance().libItemDao()

    /** A library item whose audio was already extracted from a spoken video. */
    private fun extractedItem(): LibItem {
        val video = speechVideo(dir.root, "open the door please")
        val item = LibItem(0, 1, "2026-01-01 00:00:00", "视频提取音频", video.path, "speech.mp4", 2, 0, UUID.randomUUID().toString())
        item.fileAudioPath = AudioExtractor().extractAFV(video.path, File(dir.root, "speech").path)
        runBlocking { dao.insertLibItem(item) }
        return item
    }

    @Test
    fun aSharedLinksVideoBecomesAStoredItemWithItsAudio() {
        val video = speechVideo(dir.root, "hello there")
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v/clip.mp4") { ex ->
            ex.sendResponseHeaders(200, video.length())
            ex.responseBody.use { video.inputStream().copyTo(it) }
        }
        server.start()
        try {
            val act = Robolectric.buildActivity(ExtractVideoWordAct::class.java).setup().get()
            waitFor { act.fragments[0].isResumed }
            val fm = act.fragments[0] as DSPUrlVideo2AudioFM
            fm.selfVB.etUrl.setText("看看这个 http://127.0.0.1:${server.address.port}/v/clip.mp4 复制打开")
            fm.selfVB.tvGetVideoUrl.performClick()
            val open = started(Video2AudioAct::class.java)
            val uid = open.getStringExtra("LIB_ITEM_ID")!!
            assertEquals("视频提取音频", runBlocking { dao.getLibItemByUid(uid) }!!.typeOfFuncName)

            Robolectric.buildActivity(Video2AudioAct::class.java, open).setup()
            var item: LibItem? = null
            waitFor { item = runBlocking { dao.getLibItemByUid(uid) }; !item?.fileAudioPath.isNullOrEmpty() }
            assertTrue(File(item!!.videoFirstFrameImagePath).isFile)
            assertEquals(duration(video.path), duration(item!!.fileAudioPath), 0.2)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aVipSavesTheAudioToMusicAndOthersAreSentToVip() {
        val item = extractedItem()
        val intent = Intent().putExtra("LIB_ITEM_ID", item.uid)
        val free = Robolectric.buildActivity(Video2AudioAct::class.java, intent).setup().get()
        waitFor { free.selfVM.outputPath.get() == item.fileAudioPath }
        free.findViewById<android.view.View>(R.id.o2a_tvSave)!!.performClick()
        started(VipAct::class.java)
        Thread.sleep(600) // a second tap, not a double tap
        free.findViewById<android.view.View>(R.id.o2a_tvGenerateText)!!.performClick()
        started(VipAct::class.java)

        runBlocking { becomeVip() }
        val vip = Robolectric.buildActivity(Video2AudioAct::class.java, intent).setup().get()
        waitFor { vip.selfVM.outputPath.get() == item.fileAudioPath }
        vip.findViewById<android.view.View>(R.id.o2a_tvSave)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.button_save_downloads)!!.performClick()
        val saved = File(PathUtils.getExternalMusicPath(), "extraAudioBP").listFiles()!!.single()
        assertTrue(saved.name.startsWith("提取的音频"))
        assertEquals(File(item.fileAudioPath).length(), saved.length())
    }

    @Test
    fun aPickedLocalVideoIsListedAndALongPressDeletesIt() {
        val video = speechVideo(dir.root, "a local clip")
        val act = Robolectric.buildActivity(ExtractVideoWordAct::class.java).setup().get()
        act.findViewById<android.view.View>(R.id.view_loca_click)!!.performClick()
        waitFor { act.fragments[1].isResumed }
        val fm = act.fragments[1] as LocalVideoListFM
        fm.selfVB.tvSelectVideoFile.performClick()
        val pick = shadowOf(act).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        val list = fm.selfVB.rvVideoList
        waitFor { list.adapter!!.itemCount == 1 }
        val stored = runBlocking { dao.getFileTypeOneLibItems() }.single()
        assertEquals("speech.mp4", stored.fileName)
        assertTrue(File(stored.videoFirstFrameImagePath).isFile)

        row(list, 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm)!!.performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        assertTrue(runBlocking { dao.getFileTypeOneLibItems() }.isEmpty())
    }

    @Test
    fun theSpokenAudioIsTranscribedAndTheTextStoredWithTheItem() {
        val item = extractedItem()
        runBlocking { becomeVip() }
        val act = Robolectric.buildActivity(Audio2WordAct::class.java, Intent().putExtra("LIB_ITEM_ID", item.uid)).setup().get()
        var stored: LibItem? = null
        waitFor(120) { stored = runBlocking { dao.getLibItemByUid(item.uid) }; !stored?.fileTextPath.isNullOrEmpty() }
        val text = File(stored!!.fileTextPath).readText()
        assertTrue(text.isNotBlank())
        assertEquals(text, act.selfVM.inputText.get())
    }
}
