/*
 * Tests the watermark camera screen, reached from the home screen's waterCamera tool. It runs
 * under Robolectric with native graphics, so bitmaps are really decoded and drawn. The first test
 * grants camera and image permissions, follows the started intent into SuiyinCameraAct and waits
 * for the view model's weather. It checks the watermark view's texts, switches the style through
 * UsualSyDialog, then feeds a generated grey frame to the capture callback and compares the saved
 * photo pixel by pixel. The second test grants nothing and expects an explanatory dialog and no
 * started activity. ffmpeg must be on the PATH to make the frame.
 */
package com.fennolor.videormlogou.act

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.AppDriver.cleanStart
import com.fennolor.videormlogou.AppDriver.openHome
import com.fennolor.videormlogou.AppDriver.tapTool
import com.fennolor.videormlogou.dialog.UsualSyDialog
import com.fennolor.videormlogou.widget.SyCameraView
import com.fennolor.videormlogou.widget.camera.TakePhotoCallback
import com.fennolor.videormlogou.text.awaitUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Native graphics mode gives real pixel values when decoded bitmaps are read back, which the
 * comparison at the end depends on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SuiyinCameraTest {
    @Test
    fun thePhotoCarriesTheWeatherCardOfTheChosenStyle() {
        cleanStart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        tapTool(openHome(), "waterCamera")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SuiyinCameraAct::class.java.name, intent.component!!.className)
        val act = Robolectric.buildActivity(SuiyinCameraAct::class.java, intent).setup().get()
        awaitUi { act.selfVM.weather.get() != null }
        assertEquals("浙江·杭州", act.syView!!.findViewById<TextView>(R.id.tv_sy_place).text.toString())
        assertTrue(act.syView!!.findViewById<TextView>(R.id.tv_sy_weather).text.endsWith("晴 18℃"))

        // The style dialog: the third style is the weather card.
        act.findViewById<android.view.View>(R.id.ivCameraSy).performClick()
        val dialog = ShadowDialog.getLatestDialog() as UsualSyDialog
        // Gives the dialog's list 600 ms of looper time to lay out its rows. Without it
        // findViewHolderForAdapterPosition(2) returns null and the !! throws.
        idle()
        dialog.findViewById<RecyclerView>(R.id.rvSyTypes).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Position 2, the third row, is expected to set showType 3.
        assertEquals(3, act.syView!!.showType)
        assertEquals("晴 18℃", act.syView!!.findViewById<TextView>(R.id.tv_sy_weather_temp).text.toString())
        // before any weather has come, the card says unknown
        assertEquals("未知 未知℃", SyCameraView(act, 3, null).findViewById<TextView>(R.id.tv_sy_weather_temp).text.toString())

        // No camera device here: the frame, a plain grey picture, comes through CameraX's saved-image callback.
        val frame = File(PathUtils.getExternalAppCachePath(), "frame.png")
        // Renders a single 640x480 grey frame from ffmpeg's lavfi color source. -y overwrites any
        // frame.png already in the cache directory.
        run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "color=c=gray:s=640x480", "-frames:v", "1", frame.path)
        // Calling onImageSaved directly skips capture itself. The callback then stamps the card
        // onto the file, saves it into DCIM and shows the toast checked next.
        TakePhotoCallback(act.controller).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(frame)))
        assertEquals("照片已保存到相册", ShadowToast.getTextOfLatestToast())
        // single requires exactly one file starting with shuiyin in DCIM, so a second matching
        // file fails the test.
        val saved = File(PathUtils.getExternalDcimPath()).listFiles()!!.single { it.name.startsWith("shuiyin") }
        val photo = BitmapFactory.decodeFile(saved.path)
        val raw = BitmapFactory.decodeFile(frame.path)
        assertEquals(raw.width, photo.width)
        // A pixel counts as changed when its red channel moves by more than 24 of 255 between the
        // raw frame and the saved photo.
        fun differs(x: Int, y: Int) = Math.abs(Color.red(photo.getPixel(x, y)) - Color.red(raw.getPixel(x, y))) > 24
        // Samples every second pixel of the top-left 80x80 area, a 40x40 grid of 1600 points. More
        // than 100 changed points, about 6 percent, count as the card being there.
        val card = (0 until 40).sumOf { i -> (0 until 40).count { j -> differs(i * 2, j * 2) } }
        assertTrue("the card is drawn at the top left", card > 100)
        // Point (600, 450) lies near the bottom right of the 640x480 frame, away from the card.
        assertTrue("the rest stays as taken", !differs(600, 450))
    }

    @Test
    fun withoutCameraPermissionHomeExplainsWhyItIsNeeded() {
        cleanStart()
        tapTool(openHome(), "waterCamera")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(R.id.tv_content).text.contains("相机和存储权限"))
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /**
     * Advances the main looper's clock by 600 ms, running posted and delayed work that falls in
     * that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Merges stderr into stdout so a non-zero exit fails with ffmpeg's own messages. The output is
     * read to the end before waitFor, so a full pipe cannot stall the process.
     */
    private fun run(vararg command: String) {
        val p = ProcessBuilder(*command).redirectErrorStream(true).start()
        val out = p.inputStream.readBytes().decodeToString()
        assertTrue(out, p.waitFor() == 0)
    }
}
