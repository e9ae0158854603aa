package app.vm.callback

import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.beans.LoginResponBean
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.LoginActVM

/**
 * 登录成功回调 — 保存登录信息并更新登录状态
 */
class LoginSuccessCallback(
    private val vm: LoginActVM
) : (LoginResponBean?) -> Unit {
    override fun invoke(data: LoginResponBean?) {
        // Order matters: App.loginUser is read only after loginSuccess has handled the data.
        GeneralUtil.loginSuccess(data, "phone_auth")
        vm.loginResult.set(App.loginUser)
        // The login screen closes once the user is logged in.
        vm.finishEvent.set(data != null)
    }
}
