package com.fennolor.videormlogou

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.videormlogou.AppDriver.idle
import com.fennolor.videormlogou.AppDriver.tap
import com.fennolor.videormlogou.dialog.SplashDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The app's host here (README, Start), not a test: starts the backend replacement, then the manifest's
 * launcher activity under Robolectric, agrees to the privacy terms as a user would, and saves a PNG of the
 * splash and of each of the four tabs under target/start/. Run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        println("backend: " + TestBackend.start())
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        idle()
        save(splash.window.decorView, "splash")
        val consent = ShadowDialog.getLatestDialog() as SplashDialog
        save(consent.window!!.decorView, "consent")
        consent.findViewById<Button>(R.id.button_agree).performClick()

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val tabs = main.selfVB.bottomTabView.findViewById<RecyclerView>(R.id.recyclerView)
        for ((tab, name) in listOf("home", "course", "vip", "my").withIndex()) {
            tap(tabs, tab)
            repeat(20) { idle(Duration.ofMillis(100)); Thread.sleep(50) }
            save(main.window.decorView, "tab-$tab-$name")
        }
    }

    private fun save(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved " + file)
    }
}
