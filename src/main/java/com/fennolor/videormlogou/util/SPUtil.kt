package com.fennolor.videormlogou.util

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.beans.SupportBeanItem

/**
 * The app's stored settings (shared preferences): read as properties, written with put.
 */
object SPUtil {

    private val sp: SPUtils get() = SPUtils.getInstance()

    /** The user agreed to the privacy terms (App.initApp). */
    var appInit: Boolean
        get() = sp.getBoolean("APP_INIT")
        set(value) = sp.put("APP_INIT", value)

    /** JSON of the last ConfigAllBeans (api/config), "" before the first answer. */
    val vipConfig: String get() = sp.getString("VIP_CONFIG")

    fun putVipConfig(config: String) = sp.put("VIP_CONFIG", config)

    /** Supported platforms of the last api/icons answer, null before the first. */
    val supportIconList: List<SupportBeanItem>?
        get() = sp.getString("SUPPORT_ICON_LIST").takeIf { it.isNotEmpty() }
            ?.let { GsonUtils.fromJson(it, GsonUtils.getListType(SupportBeanItem::class.java)) }

    fun putSupportIconList(json: String) = sp.put("SUPPORT_ICON_LIST", json)

    /** VIP state of the last api/userinfo answer. */
    val isVip: Boolean get() = sp.getBoolean("IS_VIP")

    fun putVip(isVip: Boolean) = sp.put("IS_VIP", isVip)

    /** The app was opened before (the second-open tip shows from then on). */
    fun getSecondOpenApp(): Boolean = sp.getBoolean("SECOND_OPEN_APP")

    fun putSecondOpenApp(opened: Boolean) = sp.put("SECOND_OPEN_APP", opened)

    /** The save warning has not been shown today. */
    val dalyShowWarnDialog: Boolean get() = sp.getString("WARN_DIALOG_DAY") != today()

    fun putDalyShowWarnDialog() = sp.put("WARN_DIALOG_DAY", today())

    /** The watermark tutorial dialog is not to be shown again. */
    val noSyDialog: Boolean get() = sp.getBoolean("NO_SY_DIALOG")

    fun putNoSyDialog(no: Boolean) = sp.put("NO_SY_DIALOG", no)

    /** How the user logged in last: "quick", "phone" or "wx". */
    var lastLoginState: String
        get() = sp.getString("LAST_LOGIN_STATE")
        set(value) = sp.put("LAST_LOGIN_STATE", value)

    private fun today() = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
}
