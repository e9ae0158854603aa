/*
 * Exposes the VIP coupon fetch on apiService as an argumentless suspending request.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

internal object VipCouponRequest {
    suspend fun request() = apiService.getVipCoupon()
}
