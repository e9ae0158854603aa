package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import util.RecyclerViewUtils

/**
 * The user info after a payment could not be loaded; the VIP page keeps its state until the next
 * refresh.
 */
object VipUserInfoError : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        RecyclerViewUtils.log("vip-userinfo-error-" + error.errorMsg)
    }
}
