package com.fennolor.videormlogou

import activitystack.AppActivityHolder
import android.app.Application
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.fennolor.videormlogou.beans.ConfigAllBeans
import com.fennolor.videormlogou.beans.HomeUIItemsBean
import com.fennolor.videormlogou.beans.LoginResponBean
import com.fennolor.videormlogou.util.SPUtil
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.fennolor.videormlogou.act.LoginAct
import login.ui.LoginAuthConfigurator
import org.json.JSONObject

/**
 * The application: global login, VIP and free-use state, and the one way to open login.
 */
class App : Application() {

    companion object {
        @JvmStatic
        lateinit var instance: App

        /** VIP state of the logged-in user (api/userinfo `is_vip`). */
        @JvmField
        var isVip = false

        @JvmField
        var isLoggedIn = false

        /** Free uses left per feature slot, index = server type - 1 (slots 0..6). */
        @JvmField
        val freeTimes = IntArray(7)

        @JvmField
        var loginUser: LoginResponBean? = null

        @JvmField
        var configAll: ConfigAllBeans? = null

        /** Home tools list of the last successful api/tools answer. */
        @JvmField
        var homeItemList: List<HomeUIItemsBean>? = null

        /** Set once the user has agreed to the privacy terms and the SDKs were started. */
        @JvmField
        var isAppInit = false
    }

    /** Aliyun one-tap auth helper of the running login page, if any. */
    var authHelper: PhoneNumberAuthHelper? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // blankj utils (SPUtils, PathUtils, ToastUtils ...) find the application through this.
        Utils.init(this)
        isAppInit = SPUtil.appInit
        // a saved token is a login of an earlier start; api/userinfo refreshes the rest
        isLoggedIn = SPUtils.getInstance().getString("token").isNotEmpty()
        isVip = isLoggedIn && SPUtil.isVip
    }

    /** Starts what needs the user's consent and remembers that it was given. */
    fun initApp() {
        SPUtil.appInit = true
        isAppInit = true
    }

    /**
     * Opens login from anywhere: the one-tap page when the carrier environment allows it, else the
     * SMS-code login (act.LoginAct).
     */
    fun gotoLogin() {
        val helper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            // 600024: the environment check passed; the page is set up over the screen on top and
            // the token asked for. The auth SDK's stand-in (stubs/) never issues a token.
            override fun onTokenSuccess(result: String) {
                val top = AppActivityHolder.topActivity() ?: return
                if (JSONObject(result).optString("code") != "600024") return
                LoginAuthConfigurator(top, authHelper!!)
                authHelper!!.getLoginToken(top, 5000)
            }

            override fun onTokenFailed(result: String) {
                authHelper?.setAuthListener(null)
                authHelper?.quitLoginPage()
                openLoginAct()
            }
        })
        authHelper = helper
        helper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    private fun openLoginAct() {
        startActivity(Intent(this, LoginAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
