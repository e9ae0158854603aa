/*
 * Keeps the main screen's shared state and refreshes the signed-in user from the server.
 * getBasicUserInfo asks for user info and, on a non-null reply, rebuilds App.loginUser, stores the
 * VIP flag in both App and SPUtil, copies remaining free uses into App.freeTimes and bumps
 * loginCount so bound views react. For non-VIP users it also drives a second-open tip through a
 * flag kept in SPUtil.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.LoginResponBean
import com.fennolor.videormlogou.beans.VipCoupon
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.net.apiService
import com.fennolor.videormlogou.util.SPUtil

class MainVM : BaseViewModel() {
    var token = ""
    var nickname = ""
    val loginCount = ObservableField(0)   //登录后进行+1
    var isFirstLoad = false
    /**
     * Built once when the view model is created, from the external app cache directory plus a
     * fixed file name.
     */
    val watermarkPath = PathUtils.getExternalAppCachePath() + "/sy.png"
    var surplusRange: Pair<Int, Int>? = null

    /**
     * LinkedHashMap keeps entries in insertion order, so iterating follows the order in which
     * tasks were added.
     */
    val callbacks = LinkedHashMap<EditVideoActVM.EditTask, Any>()
    var pageIndex = 1
    var keyword = ""

    val items = ArrayList<Any>()

    val coupons: ObservableField<List<VipCoupon>> = ObservableField()

    val showSecondOpenTip = ObservableField(false)

    /**
     * 获取基本用户信息
     */
    fun getBasicUserInfo() {
        request({ apiService.getUserInfo() },
            {

                if (it != null) {
                    // courseLists is copied onto the new bean inside also, after the constructor
                    // call.
                    App.loginUser = LoginResponBean(
                        it.avatar_url, it.nick_name, "",
                        it.user_id, it.is_vip, it.mobile, it.vip_end_time,
                        it.open_id
                    ).also { b ->
                        b.courseLists = it.courseLists
                    }
                    App.isVip = it.is_vip
                    SPUtil.putVip(it.is_vip)
                    val s = it.surplus
                    if (s != null) {
                        // Server types 1 to 7 map to freeTimes index type - 1 (type 3 goes to
                        // index 2). Any other type is skipped, and slots not listed in the
                        // response keep their old values.
                        s.forEach { p ->
                            when (p.type.toInt()) {
                                1 -> App.freeTimes[0] = p.surplus_time
                                2 -> App.freeTimes[1] = p.surplus_time
                                3 -> App.freeTimes[2] = p.surplus_time
                                4 -> App.freeTimes[3] = p.surplus_time
                                5 -> App.freeTimes[4] = p.surplus_time
                                6 -> App.freeTimes[5] = p.surplus_time
                                7 -> App.freeTimes[6] = p.surplus_time
                            }
                        }
                    }

                    // With ?. a null count would stay null; from the initial 0 the first
                    // successful load gives 1.
                    loginCount.set(loginCount.get()?.plus(1))
                }

                if (it != null) {
                    if (!it.is_vip) {
                        // The tip only shows once the flag was already set: the first non-VIP load
                        // sets it without a tip, and the next load shows it. VIP users never touch
                        // the flag.
                        if (SPUtil.getSecondOpenApp()) showSecondOpenTip.set(true)
                        if (!SPUtil.getSecondOpenApp()) {
                            SPUtil.putSecondOpenApp(true)
                        }
                    }
                }
            }, { },
        )
    }
}
