/*
 * Applies fetched user info for the VIP screen. It rebuilds App.loginUser with the course list,
 * sets App.isVip, copies each type's remaining time into App.freeTimes, and then asks the view
 * model to refresh. A null result skips all of this, including the refresh.
 */
package app.vm.callback

import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.beans.LoginResponBean
import com.fennolor.videormlogou.beans.UserInfoBean
import com.fennolor.videormlogou.vm.FrmVipVM

internal class VipUserInfoCallback(private val vm: FrmVipVM) : (UserInfoBean?) -> Unit {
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
            // Store the remaining time of each type (1..6) at index type - 1
            userInfo.surplus?.let { surplusList ->
                for (item in surplusList) {
                    // Types outside 1..6 are skipped, and a repeated type keeps the value of its
                    // last entry.
                    when (item.type) {
                        1 -> App.freeTimes[0] = item.surplus_time
                        2 -> App.freeTimes[1] = item.surplus_time
                        3 -> App.freeTimes[2] = item.surplus_time
                        4 -> App.freeTimes[3] = item.surplus_time
                        5 -> App.freeTimes[4] = item.surplus_time
                        6 -> App.freeTimes[5] = item.surplus_time
                    }
                }
            }
            // Runs after freeTimes is filled, so the refreshed view sees the new remaining times.
            vm.refreshUserInfo()
        }
    }
}
