package com.fennolor.videormlogou

import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.fennolor.videormlogou.frm.HomeFM
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.net.apiService
import com.fennolor.videormlogou.util.GeneralUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** What the start and pay tests do as a user: log in by SMS code, tap list rows, wait for the backend's answers. */
object AppDriver {

    /**
     * A fresh install against the backend replacement: blankj's SPUtils keeps its preferences across
     * Robolectric's per-test applications, so they are emptied and App reads its state again.
     */
    fun cleanStart(): String {
        val backend = TestBackend.start()
        // external storage as on a phone: the app's cache and album are this test's own folders
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        SPUtils.getInstance().clear(true)
        // the database outlives each test's application
        Thread { AppDataBase.getInstance().clearAllTables() }.apply { start(); join() }
        App.instance.onCreate()
        return backend
    }

    /** Logs a new phone in as LoginAct does (api/send/code, api/login, GeneralUtil.loginSuccess); returns its token. */
    fun logIn(): String = runBlocking {
        val phone = "139" + (10_000_000..99_999_999).random()
        apiService.getPhoneCode(phone)
        val user = apiService.goLogin(mapOf("type" to "phone", "phone" to phone, "code" to TestBackend.smsCode(phone))).data
        GeneralUtil.loginSuccess(user, "phone")
        user.token!!
    }

    fun tap(list: RecyclerView, position: Int) {
        idle(Duration.ofMillis(100))
        val holder = list.findViewHolderForAdapterPosition(position)
            ?: error("no row $position: ${list.width}x${list.height}, ${list.childCount} children, laid out ${list.isLaidOut}")
        holder.itemView.performClick()
    }

    /** Main's first tab once it shows the backend's tools (api/tools lists the watermark camera, the built-in list doesn't). */
    fun openHome(): HomeFM {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.fragments.filterIsInstance<HomeFM>().single()
        waitFor { home.homeAdapter.data.any { it.id == "waterCamera" } }
        return home
    }

    /** Taps the tool [id] in Home's grid, scrolled into view as a user does. */
    fun tapTool(home: HomeFM, id: String) {
        val position = home.homeAdapter.data.indexOfFirst { it.id == id }
        home.selfVB.rvHomeFuncs.scrollToPosition(position)
        tap(home.selfVB.rvHomeFuncs, position)
        idle()
    }

    fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    fun waitFor(condition: () -> Boolean) {
        repeat(1500) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }
}
