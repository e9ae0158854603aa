package com.fennolor.videormlogou.text

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.AppDriver
import com.fennolor.videormlogou.TestBackend
import com.fennolor.videormlogou.act.AllVIFileAct
import com.fennolor.videormlogou.net.apiService
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

// What the text and sensitive-word tests share: spoken videos, a link to one, waiting on the app's threads.

/** A new user signed in, free (its free uses as the backend gives them), who agreed to the terms and allowed storage. */
fun freeUserSignedIn() = runBlocking {
    AppDriver.cleanStart()
    TestBackend.signIn()
    App.isLoggedIn = true
    App.isVip = false
    apiService.getUserInfo().data.surplus!!.forEach { App.freeTimes[it.type - 1] = it.surplus_time }
    App.instance.initApp()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
    )
    // the players get a clip of 5 s for whatever they open
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
}

/** Buys the forever membership and confirms the payment at the backend, as the payment provider would. */
fun becomeVip() = runBlocking {
    val order = apiService.payMember(mapOf("member_type" to "3", "amount" to "100", "pay_method" to "wx", "coupon_id" to "0"))
    Backend.markOrderPaid(order.data.order_no)
    App.isVip = apiService.getUserInfo().data.is_vip
}

/** A WAV that speaks [words] (espeak-ng) after 1 s of silence, as pocketsphinx hears best. */
fun spokenAudio(dir: File, words: String): File {
    val speech = File(dir, "speech.wav")
    run("espeak-ng", "-v", "en-us", "-w", speech.path, words)
    val wav = File(dir, "spoken.wav")
    run("ffmpeg", "-loglevel", "error", "-y", "-i", speech.path, "-af", "adelay=1000,apad=pad_dur=1", wav.path)
    return wav
}

/** A video of [seconds] s whose sound track is [spokenAudio] of [words]. */
fun spokenVideo(dir: File, words: String, seconds: Int = 5): File {
    val video = File(dir, "spoken.mp4")
    run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=$seconds:size=320x240:rate=25",
        "-i", spokenAudio(dir, words).path, "-af", "apad", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac",
        "-t", "$seconds", video.path)
    return video
}

fun run(vararg command: String): String {
    val p = ProcessBuilder(*command).redirectErrorStream(true).start()
    val out = String(p.inputStream.readBytes())
    assertEquals(out, 0, p.waitFor())
    return out
}

/** A share link that answers with [video] itself, as a video site's direct link does. */
fun linkTo(video: File): String {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/v/clip.mp4") { ex ->
        ex.responseHeaders.add("Content-Type", "video/mp4")
        ex.sendResponseHeaders(200, video.length())
        ex.responseBody.use { video.inputStream().copyTo(it) }
    }
    server.start()
    return "http://127.0.0.1:${server.address.port}/v/clip.mp4"
}

/** Runs the main looper (its clock too) until [done] holds, for at most [seconds]. */
fun awaitUi(seconds: Int = 90, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
}

/** The next activity the app started whose class is [cls]. */
fun awaitStarted(cls: String, seconds: Int = 90): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var found: Intent? = null
    awaitUi(seconds) { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls }?.also { found = it } != null }
    return found!!
}

/** Answers the app's file picker (AllVIFileAct), which [act] opened, with [file], as a tap on its row does. */
fun pick(act: Activity, file: File) {
    val started = generateSequence { shadowOf(act).nextStartedActivityForResult }.toList()
    val pick = started.firstOrNull { it.intent.component?.className == AllVIFileAct::class.java.name }
        ?: throw AssertionError("no picker in $started")
    shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

/** The row at [position] of the list, laid out as on a phone screen. */
fun rowView(list: RecyclerView, position: Int): View {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Every text the view shows. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
