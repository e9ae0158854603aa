package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import app.vm.callback.SettingErrorCallback
import app.vm.callback.SettingRefreshCallback
import app.vm.callback.UnregisterCoroutine
import com.blankj.utilcode.util.SPUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.MyActFunListItemBean
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.util.SPUtil
import event.BindEvent
import org.greenrobot.eventbus.EventBus

/**
 * The settings list: about, and for a logged-in user log out and delete the account.
 */
class SettingActVM : BaseViewModel() {

    val emptyViewVisible = ObservableField(false)
    val items = ObservableField(listItems())

    /** Deletes the account on the server (api/loginout); either way the app ends the login here. */
    fun unregister() {
        request({ UnregisterCoroutine()() }, SettingRefreshCallback(this), SettingErrorCallback(this), true)
    }

    /** Ends the login on this device, tells the screens (LOGIN_OUT) and reloads the list. */
    fun refresh() {
        if (App.isLoggedIn) {
            App.isLoggedIn = false
            App.isVip = false
            App.loginUser = null
            SPUtils.getInstance().remove("token")
            SPUtil.putVip(false)
            EventBus.getDefault().post(BindEvent("LOGIN_OUT", null))
        }
        items.set(listItems())
    }

    private fun listItems() = listOfNotNull(
        MyActFunListItemBean(R.drawable.icon_settings, "关于我们", true, false),
        MyActFunListItemBean(R.drawable.icon_act_report, "退出登录", true, false).takeIf { App.isLoggedIn },
        MyActFunListItemBean(R.drawable.icon_act_task, "注销账号", true, false).takeIf { App.isLoggedIn }
    )
}
