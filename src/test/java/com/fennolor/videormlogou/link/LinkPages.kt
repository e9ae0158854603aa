package com.fennolor.videormlogou.link

import android.os.Looper
import backend.Backend
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.AppDriver
import com.fennolor.videormlogou.TestBackend
import com.fennolor.videormlogou.net.apiService
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files

/**
 * A share site on 127.0.0.1 for the link tools' tests: /video is a page whose media link is an mp4
 * made with ffmpeg, /photos a page of two jpgs; the files themselves are served too.
 */
object LinkPages {
    private val dir: File by lazy { Files.createTempDirectory("linkpages").toFile() }
    val mp4: File by lazy { ffmpeg("-f lavfi -i testsrc=duration=1:size=160x120:rate=15 -pix_fmt yuv420p", "v.mp4") }
    private val jpg: File by lazy { ffmpeg("-f lavfi -i color=red:size=32x32 -frames:v 1", "a.jpg") }

    val host: String by lazy {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val h = "http://127.0.0.1:${server.address.port}"
        val pages = mapOf(
            "/video" to "<html><head><title>clip</title></head><body><video src=\"$h/files/v.mp4\"></video></body></html>",
            "/photos" to "<html><body><img src=\"$h/files/a.jpg\"><img src=\"$h/files/b.jpg\"></body></html>"
        )
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            val bytes = pages[path]?.toByteArray()
                ?: (if (path.endsWith(".mp4")) mp4 else jpg).readBytes()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        h
    }

    fun ffmpeg(args: String, name: String): File {
        val out = File(dir, name)
        val p = ProcessBuilder(listOf("ffmpeg", "-y", "-v", "error") + args.split(" ") + out.path).inheritIO().start()
        check(p.waitFor() == 0 && out.length() > 0) { "ffmpeg failed for $name" }
        return out
    }

    /** A new signed-in user, free, with the backend's free counts in the app's slots. */
    fun freeUser() = runBlocking {
        AppDriver.cleanStart()
        TestBackend.signIn()
        App.isLoggedIn = true
        App.isVip = false
        apiService.getUserInfo().data.surplus!!.forEach { if (it.type in 1..7) App.freeTimes[it.type - 1] = it.surplus_time }
    }

    /** Buys VIP for the signed-in user and has the backend's payment confirmed. */
    fun becomeVip() = runBlocking {
        val order = apiService.payMember(mapOf("member_type" to "2", "amount" to "9900.0", "pay_method" to "wx", "coupon_id" to "0"))
        Backend.markOrderPaid(order.data.order_no)
        App.isVip = apiService.getUserInfo().data.is_vip
    }

    fun surplus(type: Int) = runBlocking { apiService.getUserInfo().data.surplus!!.first { it.type == type }.surplus_time }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun idleUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(30)
        }
        return false
    }
}
