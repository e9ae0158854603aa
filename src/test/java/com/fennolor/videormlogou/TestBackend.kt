package com.fennolor.videormlogou

import android.telephony.TelephonyManager
import backend.Backend
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.fennolor.videormlogou.net.apiService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The backend replacement for tests: started once per class loader on a free port of 127.0.0.1, with
 * the app's base-URL setting pointed at it before the network holder is first used.
 */
object TestBackend {
    private val baseUrl: String by lazy {
        "http://127.0.0.1:${Backend.start(0)}/".also { System.setProperty("app.base.url", it) }
    }

    /**
     * Call first in each test: the backend's address, with this test's app set up for the utility library,
     * on a phone without a SIM card (Robolectric's reports a ready one), so login gates open the SMS login.
     */
    fun start(): String {
        Utils.init(RuntimeEnvironment.getApplication())
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java))
            .setSimState(TelephonyManager.SIM_STATE_ABSENT)
        return baseUrl
    }

    /** The last SMS code the backend wrote to its log for the phone. */
    fun smsCode(phone: String): String =
        Backend.WORK.resolve("backend.log").toFile().readLines()
            .last { it.contains("SMS to $phone:") }.substringAfterLast(' ')

    /** Signs a new phone in through the app's APIService and keeps its token where the network holder reads it. */
    suspend fun signIn(phone: String = "139" + (10_000_000..99_999_999).random()): String {
        apiService.getPhoneCode(phone)
        val token = apiService.goLogin(mapOf("type" to "phone", "phone" to phone, "code" to smsCode(phone))).data.token!!
        SPUtils.getInstance().put("token", token)
        return token
    }
}
