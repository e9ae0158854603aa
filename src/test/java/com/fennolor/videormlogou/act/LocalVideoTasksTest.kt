/*
 * Exercises the local-video features end to end with real files. ffmpeg writes a clip into the
 * DCIM folder, the shadow media player is given its length and size, and each test drives screens
 * through clicks and drags. Each test then waits for background tasks stored in the app database
 * to finish and probes the outputs with ffprobe and raw grey frames. The @Before method supplies
 * the shared state: a free user with media permissions, an initialised app, a built MainActivity
 * and App.freeTimes[5] at 2. The helpers build on each other: eraseHost opens the picker's host,
 * pickVideo answers its request, maskedScreen adds the tutorial and the mask drag, and editor
 * opens the one-key editor.
 */
package com.fennolor.videormlogou.act

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.taskstore.TaskItem
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.MainActivity
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.link.LinkPages.becomeVip
import com.fennolor.videormlogou.link.LinkPages.freeUser
import com.fennolor.videormlogou.link.LinkPages.surplus
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.dialog.TeachRmSyDialog
import com.fennolor.videormlogou.dialog.TextDialog
import com.fennolor.videormlogou.frm.LocalVideoMD5ChangeFM
import com.fennolor.videormlogou.frm.LocalVideoOneKeyCreateFM
import com.fennolor.videormlogou.frm.TaskFragment
import com.fennolor.videormlogou.widget.ShuiyinView
import com.fennolor.videormlogou.net.apiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.media.MediaMetadataRetriever
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** J21–J23, J25: the local-video tasks (erase a region, one-key de-dup, the task list, a new MD5). */
@RunWith(RobolectricTestRunner::class)
class LocalVideoTasksTest {
    private lateinit var main: MainActivity
    /**
     * The album clip. albumVideo overwrites it in place, so a test that needs another length calls
     * albumVideo before opening any screen.
     */
    private lateinit var video: File

    @Before
    fun aFreeUserWithAVideoInTheAlbum() {
        freeUser()
        App.instance.initApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // apply creates the DCIM folder before the 2 s clip with sound is encoded into it.
        video = File(PathUtils.getExternalDcimPath(), "clip.mp4").apply { parentFile!!.mkdirs() }
        albumVideo(2)
        // The device's player knows the video's length and size (Robolectric's has no decoder).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        // The create listener sets the private size fields on every new shadow player, so each
        // player reports 320x240 like the clip; the field names must exist in ShadowMediaPlayer or
        // setField throws.
        ShadowMediaPlayer.setCreateListener { _, shadow ->
            ReflectionHelpers.setField(shadow, "videoWidth", 320)
            ReflectionHelpers.setField(shadow, "videoHeight", 240)
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Every test starts only once App.freeTimes[5] reads 2, and times out after 90 s
        // otherwise.
        waitFor { App.freeTimes[5] == 2 }
    }

    @After
    fun quiet() {
        // Drains callbacks that the screens posted, so that none of them runs into the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs an external command with stderr merged into stdout and reads all of it before waiting.
     * A non-zero exit fails the test with the output as the message.
     */
    private fun run(vararg command: String): String {
        val p = ProcessBuilder(*command).redirectErrorStream(true).start()
        val out = String(p.inputStream.readBytes())
        assertTrue(out, p.waitFor() == 0)
        return out
    }

    private fun duration(path: String) =
        run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).trim().toDouble()

    /** Runs the main looper and its clock until [done] holds (tasks and answers finish on other threads). */
    private fun waitFor(seconds: Int = 90, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            // The deadline uses wall-clock time, because the looper's fake clock does not advance
            // on its own.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Each round moves the looper clock on by 50 ms and also sleeps 50 ms of real time, so
            // delayed main-thread messages fire and worker threads get time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** The intent of the next activity started of class [cls]. */
    private fun started(cls: Class<*>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        // Each poll drains the recorded started activities and keeps the first one of class cls;
        // other activities drained on the way are gone for later calls.
        waitFor { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return found!!
    }

    /** The row at [position] of [list], laid out on a phone-sized screen. */
    private fun row(list: RecyclerView, position: Int): View {
        // An exact 1080x1920 measure and layout makes the list bind its rows; a list that was
        // never laid out has no view holders to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The !! fails the test if the position is not bound on screen, including -1 from an
        // indexOfFirst that found no match.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The album's 320x240 video with sound, [seconds] long. */
    private fun albumVideo(seconds: Int) =
        run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=$seconds:size=320x240:rate=25",
            "-f", "lavfi", "-i", "sine=duration=$seconds", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", video.path)

    /** Picks [file] from the album through the app's picker for [host], which asked for it. */
    private fun pickVideo(host: Activity, file: File = video) {
        // The host must just have started the picker for a result, and the picker is built from
        // that very intent.
        val pick = shadowOf(host).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AllVIFileAct::class.java, pick.intent).setup().get()
        waitFor { picker.adapter.itemCount > 0 }
        // The row is found by path, so the order in which the picker lists the album does not
        // matter.
        row(picker.selfVB.fileList, picker.adapter.data.indexOfFirst { it.path == file.path }).performClick()
        // The picker's resultCode and resultIntent are handed back to the host by hand through its
        // shadow.
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun drag(view: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        // One down, one move and one up event, 50 ms apart and starting at (10,10) in the view's
        // own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f + dx, 10f + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f + dx, 10f + dy, 0))
    }

    /**
     * runBlocking waits on the suspend DAO call, so assertions see the rows as stored at that
     * moment.
     */
    private fun tasks(type: Int): List<TaskItem> = runBlocking { AppDataBase.getInstance().libItemDao().getTaskItemsByType(type) }

    /**
     * Every click made through this helper costs 600 ms of real time.
     */
    private fun click(host: Activity, id: Int) {
        Thread.sleep(600) // BaseActivity passes on one click per 500 ms of real time
        host.findViewById<View>(id)!!.performClick()
    }

    /** Mean absolute difference of the first frames' grey levels of [a] and [b], inside and outside [task]'s region. */
    private fun frameDifference(a: String, b: String, task: TaskItem): Pair<Double, Double> {
        // Each file's first frame is decoded to one byte of grey per pixel, so a 320x240 frame is
        // 76800 bytes indexed y*320+x.
        fun grey(path: String) = File.createTempFile("frame", ".gray").also {
            run("ffmpeg", "-loglevel", "error", "-y", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", it.path)
        }.readBytes()
        val (ga, gb) = grey(a) to grey(b)
        var inside = 0.0; var nIn = 0; var outside = 0.0; var nOut = 0
        // The loops assume that both files are 320x240; any other size would read the wrong bytes.
        for (y in 0 until 240) for (x in 0 until 320) {
            // and 255 turns the signed byte into 0..255 before the difference is taken.
            val d = Math.abs((ga[y * 320 + x].toInt() and 255) - (gb[y * 320 + x].toInt() and 255))
            // Pixels within 8 px of the region count in neither sum, so blur spilling past its
            // edge is ignored. For example, with l=10 and w=20, x values 10..29 lie inside, and x
            // values 2..37 stay out of the outside sum when y is also in the band.
            if (x in task.l until task.l + task.w && y in task.t until task.t + task.h) { inside += d; nIn++ }
            else if (x !in task.l - 8 until task.l + task.w + 8 || y !in task.t - 8 until task.t + task.h + 8) { outside += d; nOut++ }
        }
        // A region with no pixels inside would divide by zero and give NaN, which is why callers
        // check that w and h are above 1 first.
        return inside / nIn to outside / nOut
    }

    /** The screen that picks a local video to erase from: Home's "water" page on its local tab. */
    private fun eraseHost(): Activity {
        // Clicking the local tab and idling the looper comes before tv_choose_video is looked up.
        val host = Robolectric.buildActivity(RmVideoTagCtlAct::class.java).setup().get()
        host.selfVB.viewLocaClick.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** Opens the erase screen on the album's video, past the tutorial, with the mask dragged into the picture. */
    private fun maskedScreen(): RmMaskedVideoAct {
        val water = eraseHost()
        water.findViewById<View>(R.id.tv_choose_video)!!.performClick()
        pickVideo(water)
        // started polls for the RmMaskedVideoAct intent that the pick produced, and the screen is
        // built from that intent.
        val masked = Robolectric.buildActivity(RmMaskedVideoAct::class.java, started(RmMaskedVideoAct::class.java)).setup().get()
        // The tutorial box is ticked before the dialog is dismissed; the first test checks at its
        // end that this keeps the tutorial away.
        val teach = ShadowDialog.getShownDialogs().filterIsInstance<TeachRmSyDialog>().last()
        teach.findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        teach.findViewById<View>(R.id.button_known)!!.performClick()
        // The mask is dragged only after the player reaches state 3.
        waitFor { masked.selfVB.egVideoView.playState == 3 }
        drag(masked.selfVB.maskedView, 40f, 60f)
        return masked
    }

    @Test
    fun aFreeUsersEraseTaskBlursTheMaskedRegionKeepsTheLengthAndSpendsAUse() {
        albumVideo(60) // long enough to be still running at the second tap
        val masked = maskedScreen()
        click(masked, R.id.tv_finin)
        // single() also checks that the finish tap stored exactly one task of type 1.
        val task = tasks(1).single()
        assertEquals(video.name, task.videoName)
        assertTrue(task.w > 1 && task.h > 1)
        // the region is the mask less the same border on its left and right (the video fills the view's width),
        // each rounded down to whole pixels
        val scale = masked.selfVB.egVideoView.width / 320f
        // scale is view pixels per video pixel; a 1080 px wide view over the 320 px clip, for
        // example, gives 3.375. The 2.5 tolerance absorbs the rounding of l and w.
        assertEquals(task.l - masked.selfVB.maskedView.left / scale, masked.selfVB.maskedView.right / scale - (task.l + task.w), 2.5f)
        // A second task while this one runs is refused.
        click(masked, R.id.tv_finin)
        // The refusal appears as a TextDialog, and no second type 1 task is stored.
        assertEquals("您有任务正在处理中，请稍后再提交新任务", (ShadowDialog.getLatestDialog() as TextDialog).content)
        assertEquals(1, tasks(1).size)

        // The output path is read only after the task reaches state 2.
        waitFor { tasks(1).single().taskState == 2 }
        val out = tasks(1).single().videoComxPath
        // The output must keep the source's length to within 0.1 s.
        assertEquals(duration(task.videoPath), duration(out), 0.1)
        val (inside, outside) = frameDifference(task.videoPath, out, task)
        // Inside means a change of more than 10 grey levels; outside, under 3 allows only small
        // encoding differences.
        assertTrue("inside $inside, outside $outside", inside > 10 && outside < 3)
        // surplus(6) and App.freeTimes[5] both have to drop from the 2 set up in @Before to 1.
        waitFor { surplus(6) == 1 }
        assertEquals(1, App.freeTimes[5])
        // The tutorial stays away once the box was ticked.
        ShadowDialog.reset()
        // Rebuilding the screen from the same intent, after the dialog log is reset, shows whether
        // the tutorial comes back.
        Robolectric.buildActivity(RmMaskedVideoAct::class.java, masked.intent).setup()
        assertTrue(ShadowDialog.getLatestDialog() !is TeachRmSyDialog)
    }

    @Test
    fun withTheFreeErasesSpentTheFinishButtonOffersVip() {
        // Two reduceTypeCount calls with a default request go to the backend; getBasicUserInfo
        // then refreshes App.freeTimes[5], which the test waits to see at 0.
        runBlocking { repeat(2) { apiService.reduceTypeCount(com.fennolor.videormlogou.beans.ReqReduceCountBean()) } }
        main.selfVM.getBasicUserInfo()
        waitFor { App.freeTimes[5] == 0 }
        val masked = maskedScreen()
        click(masked, R.id.tv_finin)
        // started times out and fails the test unless VipAct is opened.
        started(VipAct::class.java)
        assertTrue(tasks(1).isEmpty())
    }

    @Test
    fun aVideoOverThirtyMinutesIsNotOpenedForErasing() {
        val long = File(video.parentFile, "long.mp4")
        // An 1860 s clip, 31 minutes long, is encoded at 32x32 and 1 frame per second to keep the
        // file small.
        run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=1860:size=32x32:rate=1", "-pix_fmt", "yuv420p", long.path)
        // The metadata retriever shadow has no decoder, so the 1860000 ms duration is registered
        // for this path by hand.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(long.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "1860000")
        val water = eraseHost()
        // a picked file that can no longer be read is refused
        water.findViewById<View>(R.id.tv_choose_video)!!.performClick()
        val pick = shadowOf(water).nextStartedActivityForResult
        // A result for a file that does not exist is sent without the picker, which exercises the
        // unreadable-file path.
        shadowOf(water).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(video.parentFile, "gone.mp4"))))
        assertEquals("格式暂不支持", ShadowToast.getTextOfLatestToast())
        Thread.sleep(1600) // not a double tap
        water.findViewById<View>(R.id.tv_choose_video)!!.performClick()
        pickVideo(water, long)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("最大视频时长不能超过30分钟", ShadowToast.getTextOfLatestToast())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every started activity and requires that none of them was the erase screen.
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == RmMaskedVideoAct::class.java.name })
    }

    /** Opens the one-key editor on the album's video from the local page of OneKeyCreateAct. */
    private fun editor(): EditVideoAct {
        // Built straight from an intent with the clip's path and START_ETVIDEO_TYPE 6; the reverse
        // test below uses type 4.
        val edit = Robolectric.buildActivity(EditVideoAct::class.java, Intent(RuntimeEnvironment.getApplication(), EditVideoAct::class.java)
            .putExtra("VIDEO_PLAY_URL", video.path).putExtra("START_ETVIDEO_TYPE", 6)).setup().get()
        waitFor { edit.selfVB.egVideoView2.playState == 3 }
        return edit
    }

    @Test
    fun aReversedVideoTakesTheEditorsPlaceAndTheDialogCloses() {
        val edit = Robolectric.buildActivity(EditVideoAct::class.java, Intent(RuntimeEnvironment.getApplication(), EditVideoAct::class.java)
            .putExtra("VIDEO_PLAY_URL", video.path).putExtra("START_ETVIDEO_TYPE", 4)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Right after setup the reverse work is already under way, with the progress dialog
        // showing.
        assertTrue(edit.selfVM.isProcessing && edit.progressDialog.isShowing)
        waitFor { !edit.selfVM.isProcessing && !edit.progressDialog.isShowing }
        // Once it is done, the view model's path names vReverse.mp4, whose length matches the
        // source to within 0.1 s.
        assertTrue(edit.selfVM.videoPath.endsWith("/vReverse.mp4"))
        assertEquals(duration(video.path), duration(edit.selfVM.videoPath), 0.1)
    }

    /** Adds a text watermark saying [text] and confirms it. */
    private fun textWatermark(edit: EditVideoAct, text: String) {
        row(edit.selfVB.rvShuiyinType, 0).performClick()
        // Tapping row 0 must set progress to 3 before the text is entered.
        assertEquals(3, edit.selfVM.progress.get())
        edit.selfVB.etShuiyin.setText(text)
        click(edit, R.id.tvShuiyinFinish)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text watermark is saved as a real PNG for ffmpeg
    fun theOneKeyEditsMirrorSpeedAndWatermarkTheVideoInTheBackgroundTwiceInARow() {
        val edit = editor()
        row(edit.selfVB.rvMirrow, 0).performClick() // 左右镜像
        click(edit, R.id.tvNextStape)
        row(edit.selfVB.rvSpeed, 4).performClick() // 2X
        click(edit, R.id.tvNextStape)
        textWatermark(edit, "原创水印")
        // The watermark must move progress on to 2 before the last step's tap.
        waitFor { edit.selfVM.progress.get() == 2 }
        click(edit, R.id.tvNextStape)
        assertEquals("任务提交成功，去重比较耗时，稍后可在任务列表页面查看处理结果", (ShadowDialog.getLatestDialog() as TextDialog).content)

        // singleOrNull stays null until the task row exists, so this single wait covers both
        // storing the task and finishing it.
        waitFor { tasks(2).singleOrNull()?.taskState == 2 }
        val out = tasks(2).single().videoComxPath
        // 2X speed halves the 2 s clip to about 1 s.
        assertEquals(1.0, duration(out), 0.15)
        // ffprobe prints one line per stream. trimEnd drops the empty width and height of the
        // audio line, so the output must keep one 320x240 video stream and one audio stream.
        assertEquals(listOf("video,320,240", "audio"),
            run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height", "-of", "csv=p=0", out).trim().lines().map { it.trimEnd(',') })
        // the first frame is the source's, mirrored, under the watermark
        val mirrored = File.createTempFile("mirrored", ".mp4").path
        // The reference is the source flipped by ffmpeg's hflip.
        run("ffmpeg", "-loglevel", "error", "-y", "-i", video.path, "-vf", "hflip", "-c:v", "libx264", mirrored)
        // A region covering the whole frame makes the first value of frameDifference a full-frame
        // mean; frameDifference reads only l, t, w and h.
        val whole = TaskItem(0, 2, "", "", "", "", 0, 2, "", "", "").apply { l = 0; t = 0; w = 320; h = 240 }
        // The output has to be closer to the mirrored source than to the unmirrored one.
        assertTrue(frameDifference(mirrored, out, whole).first < frameDifference(video.path, out, whole).first)

        // a second one-key edit in the same run finishes too, into its own file
        val again = editor()
        row(again.selfVB.rvMirrow, 0).performClick()
        click(again, R.id.tvNextStape)
        row(again.selfVB.rvSpeed, 4).performClick()
        click(again, R.id.tvNextStape)
        // This time the watermark step is passed with a bare tap.
        click(again, R.id.tvNextStape)
        // The wait ends when both tasks exist and neither is still in state 1.
        waitFor { tasks(2).size == 2 && tasks(2).none { it.taskState == 1 } }
        assertEquals(listOf(2, 2), tasks(2).map { it.taskState })
        // single fails unless exactly one output path differs from the first, which shows that the
        // second task wrote a file of its own.
        val second = tasks(2).map { it.videoComxPath }.single { it != out }
        assertEquals(1.0, duration(second), 0.15)
    }

    @Test
    fun oneKeysLabelsEachShowTheirOwnPage() {
        val one = Robolectric.buildActivity(OneKeyCreateAct::class.java).setup().get()
        fun tapLabel(text: String) {
            val label = listOf(one.selfVB.localLeftTabText, one.selfVB.localRightTabText).single { it.text.toString() == text }
            // The touch lands on the label's centre in window coordinates and is sent to the decor
            // view, so it reaches the label by hit-testing instead of performClick.
            val xy = IntArray(2).also { label.getLocationInWindow(it) }
            val (x, y) = xy[0] + label.width / 2f to xy[1] + label.height / 2f
            val t = SystemClock.uptimeMillis()
            one.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            one.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        tapLabel("链接提取")
        assertEquals(1, one.selfVB.viewPage.currentItem)
        assertEquals(View.VISIBLE, one.selfVB.localLeftBottomImage.visibility)
        tapLabel("本地视频")
        assertEquals(0, one.selfVB.viewPage.currentItem)
        assertEquals(View.VISIBLE, one.selfVB.localRightBottomImage.visibility)
        // The local page's fragment must be resumed, not merely created.
        assertTrue(one.supportFragmentManager.fragments.any { it is LocalVideoOneKeyCreateFM && it.isResumed })
    }

    @Test
    @Config(qualifiers = "hdpi") // a density other than 1, where pixels and sp differ
    fun aWatermarkWithASensitiveWordIsRefused() {
        val edit = editor()
        // Two bare taps pass the mirror and speed steps unchanged and reach the watermark step.
        click(edit, R.id.tvNextStape)
        click(edit, R.id.tvNextStape)
        textWatermark(edit, "全网最好的视频")
        // its zoom handle dragged 100 px right and down makes the text 1.2 times its base size
        val mark = edit.selfVB.flShuiyinContainer.getChildAt(0) as ShuiyinView
        drag(mark.ivZoom, 100f, 100f)
        // Under hdpi, sp2px(16f) is 24 px, so the expected size is 28.8 px within 0.5.
        assertEquals(SizeUtils.sp2px(16f) * 1.2f, mark.tvShuiyin.textSize, 0.5f)
        waitFor { edit.selfVM.taskStatus.value == 1 } // api/mark marked one word
        // With a marked word the editor stays at progress 3, and the next tap stores no type 2
        // task.
        assertEquals(3, edit.selfVM.progress.get())
        click(edit, R.id.tvNextStape)
        assertTrue(tasks(2).isEmpty())
    }

    @Test
    fun theTaskListShowsBothKindsAndCancellingStopsTheRunningErase() {
        albumVideo(180) // long enough to be still running when it is cancelled
        val masked = maskedScreen()
        click(masked, R.id.tv_finin)
        // "知道了" opens the list on the erase page
        (ShadowDialog.getLatestDialog() as TextDialog).cancelView!!.performClick()
        // The list screen is built from the intent started by the dialog's cancel view.
        val list = Robolectric.buildActivity(TaskListAct::class.java, started(TaskListAct::class.java)).setup().get()
        assertEquals(0, list.selfVB.pager.currentItem)
        // The fragments are told apart by taskId, which matches the type passed to tasks(): 1 for
        // erase and 2 for de-dup.
        val erase = list.supportFragmentManager.fragments.first { it is TaskFragment && it.taskId == 1 } as TaskFragment
        waitFor { erase.adapter.itemCount == 1 }
        val row = row(erase.selfVB.taskList.recyclerView, 0)
        assertEquals("正在处理，请稍后…", row.findViewById<TextView>(R.id.aivStatus).text)
        row.findViewById<View>(R.id.bt_cancel).performClick()
        val confirm = ShadowDialog.getLatestDialog() as TextDialog
        assertEquals("确定不保存该文件吗？", confirm.content)
        confirm.confirmView!!.performClick()
        // Cancelling removes the row, while the task stays stored with state 5.
        waitFor { erase.adapter.itemCount == 0 && tasks(1).single().taskState == 5 }
        assertTrue(!main.selfVM.isFirstLoad)

        // a finished de-dup task shows on the other page, with its output to play
        albumVideo(2)
        // The clip has just been regenerated at 2 s over the 180 s one, so this de-dup task
        // finishes quickly.
        val edit = editor()
        // Three bare taps pass every step without edits and submit the task.
        click(edit, R.id.tvNextStape)
        click(edit, R.id.tvNextStape)
        click(edit, R.id.tvNextStape)
        waitFor { tasks(2).singleOrNull()?.taskState == 2 }
        list.selfVB.subtitleView.performClick()
        // The de-dup page's fragment may not exist until the subtitle view is tapped, hence the
        // wait for it.
        waitFor { list.supportFragmentManager.fragments.any { it is TaskFragment && it.taskId == 2 } }
        val dedup = list.supportFragmentManager.fragments.first { it is TaskFragment && it.taskId == 2 } as TaskFragment
        waitFor { dedup.adapter.itemCount == 1 }
        // indexBtn on the finished row must open VideoFullAct with the task's output path.
        row(dedup.selfVB.taskList.recyclerView, 0).findViewById<View>(R.id.indexBtn).performClick()
        assertEquals(tasks(2).single().videoComxPath, started(VideoFullAct::class.java).getStringExtra("VIDEO_PLAY_URL"))
        // saving an output that is gone says so, and puts nothing in the album
        File(tasks(2).single().videoComxPath).delete()
        // The names in the DCIM folder before the save must form the same set after it.
        val album = File(PathUtils.getExternalDcimPath()).list()!!.toSet()
        row(dedup.selfVB.taskList.recyclerView, 0).findViewById<View>(R.id.bt_hide).performClick()
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
        assertEquals(album, File(PathUtils.getExternalDcimPath()).list()!!.toSet())
    }

    @Test
    fun aLocalVideoGetsANewMd5AndStillPlaysAndOnlyVipSavesIt() {
        // the device's player knows only the changed file: the page plays that one
        val changedPath = PathUtils.getExternalAppCachePath() + "/nmd5_original.mp4"
        // The provider returns null for every other path, so only the copy at changedPath can be
        // played.
        ShadowMediaPlayer.setMediaInfoProvider { if (it == DataSource.toDataSource(changedPath)) ShadowMediaPlayer.MediaInfo(2000, 0) else null }
        val md5 = Robolectric.buildActivity(MD5ChangeAct::class.java).setup().get()
        md5.findViewById<View>(R.id.viewLocaClick)!!.performClick()
        // fragments[1] is the local page, reached through the viewLocaClick tap.
        val local = md5.fragments[1] as LocalVideoMD5ChangeFM
        local.selfVB.tvChoose.performClick()
        pickVideo(md5)
        // The label starts as the bare prefix; any other value means the new MD5 has been filled
        // in.
        waitFor { local.selfVM.newMd5Label.get() != "新MD5:" }
        val changed = File(local.selfVM.changedVideoPath.get()!!)
        assertNotEquals(FileUtils.getFileMD5ToString(video), FileUtils.getFileMD5ToString(changed))
        // The copy's MD5 differs from the source's, and the label shows the prefix, a spaced colon
        // and that MD5.
        assertEquals("新MD5 : " + FileUtils.getFileMD5ToString(changed), local.selfVM.newMd5Label.get())
        // the page shows both
        waitFor { local.selfVB.root.findViewById<TextView>(R.id.tvNewMd5)!!.text == local.selfVM.newMd5Label.get() }
        assertEquals("旧MD5 : " + FileUtils.getFileMD5ToString(video), local.selfVB.root.findViewById<TextView>(R.id.tvOldMd5)!!.text)
        // Changing the MD5 must keep the length to within 0.05 s.
        assertEquals(duration(video.path), duration(changed.path), 0.05)
        assertEquals(2, App.freeTimes[1])
        waitFor { local.selfVB.egVideoView.playState == 3 }

        // As a free user the save tap opens VipAct; after becomeVip the second tap saves the file.
        click(md5, R.id.tv_funclick)
        started(VipAct::class.java)
        becomeVip()
        Thread.sleep(1000) // a second tap on the same view within 1.5 s is a double tap
        click(md5, R.id.tv_funclick)
        // The save counts as done when savedFilePath names an existing file and processing has
        // ended.
        waitFor { local.savedFilePath.isNotEmpty() && File(local.savedFilePath).exists() && !local.selfVM.isProcessing.get()!! }
        assertTrue(File(local.savedFilePath).parent == File(PathUtils.getExternalDcimPath()).path)
        // duration runs ffprobe, which fails the test unless the saved file is a readable video.
        duration(local.savedFilePath)

        // another video changed afterwards is saved as a file of its own
        val first = local.savedFilePath
        val other = File(video.parentFile, "clip2.mp4").also { video.copyTo(it) }
        local.selfVB.tvRechoose.performClick()
        pickVideo(md5, other)
        // Waits until processing has ended and a file exists at changedPath before the save tap.
        waitFor { !local.selfVM.isProcessing.get()!! && File(changedPath).exists() }
        click(md5, R.id.tv_funclick)
        waitFor { local.savedFilePath != first && File(local.savedFilePath).exists() && !local.selfVM.isProcessing.get()!! }
        assertTrue(File(first).exists())
    }
}
