package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import app.vm.callback.BasicUserInfoRequest
import app.vm.callback.BindAccountCoroutine
import app.vm.callback.UserInfoSaveCallback
import app.vm.callback.bindWxOrPhone
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.ext.request

/**
 * The "my" page header: nickname, VIP state and the bind button, worked out from App's login user.
 */
class FrmMyVM : BaseViewModel() {

    val nickName = ObservableField("未登录")
    val vipState = ObservableField("开通会员")

    /** Label of the header's bind button: "绑定手机号" or "绑定微信" while one account kind is not bound. */
    val isPhoneLogin = ObservableField("")

    /** The bind button shows while the user has only one of phone and WeChat bound. */
    val isDoubleLogin = ObservableField(false)
    val isBinding = ObservableField(false)

    /** Reloads the user from api/userinfo when logged in, then refreshes the header. */
    fun syncUserData() {
        if (!App.isLoggedIn) return loadData()
        request({ BasicUserInfoRequest.request() }, {
            UserInfoSaveCallback(it)
            loadData()
        }, { loadData() })
    }

    fun loadData() {
        val user = App.loginUser?.takeIf { App.isLoggedIn }
        nickName.set(user?.nick_name ?: "未登录")
        vipState.set(
            when {
                user == null || !App.isVip -> "开通会员"
                (user.vip_end_time ?: "") >= "2199" -> "永久会员"
                else -> "会员到期：${user.vip_end_time}"
            }
        )
        isPhoneLogin.set(
            when {
                user == null -> ""
                user.mobile.isNullOrEmpty() -> "绑定手机号"
                user.open_id.isNullOrEmpty() -> "绑定微信"
                else -> ""
            }
        )
        isDoubleLogin.set(isPhoneLogin.get()!!.isNotEmpty())
    }

    suspend fun bindMobile(type: String, account: String, code: String) = bindWxOrPhone(type, account, code)

    suspend fun bindWechat(type: String, account: String, code: String) =
        BindAccountCoroutine(type, account, code)()
}
