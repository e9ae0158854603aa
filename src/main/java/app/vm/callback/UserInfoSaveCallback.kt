/*
 * Builds the app-wide App.loginUser from fetched user info and copies the course list onto it. It
 * then stores the VIP flag both in App.isVip and through SPUtil.putVip. A null result changes none
 * of these.
 */
package app.vm.callback

import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.beans.LoginResponBean
import com.fennolor.videormlogou.beans.UserInfoBean
import com.fennolor.videormlogou.util.SPUtil

internal object UserInfoSaveCallback : (UserInfoBean?) -> Unit {
    override fun invoke(result: UserInfoBean?) {
        result?.let { userInfo ->
            App.loginUser = LoginResponBean(
                userInfo.avatar_url, userInfo.nick_name, "",
                userInfo.user_id, userInfo.is_vip, userInfo.mobile,
                userInfo.vip_end_time, userInfo.open_id
            ).apply {
                courseLists = userInfo.courseLists
            }
            App.isVip = userInfo.is_vip
            SPUtil.putVip(userInfo.is_vip)
        }
    }
}
