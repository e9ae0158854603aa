/*
 * Turns a fetched coupon list into the main view model's coupons and stores each kept coupon's
 * remaining time in ctTime; a null or empty list leaves vm.coupons unchanged.
 */
package app.vm.callback

import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.beans.VipCoupon
import com.fennolor.videormlogou.vm.MainVM

internal class CouponListCallback(private val vm: MainVM) : (List<VipCoupon>?) -> Unit {
    override fun invoke(result: List<VipCoupon>?) {
        result?.let { coupons ->
            if (coupons.isNotEmpty()) {
                // Keep only coupons with status 1 that are still within their validity period
                val filteredCoupons = ArrayList<VipCoupon>()
                for (coupon in coupons) {
                    // Milliseconds from created_at to date; out_time is multiplied by 1000, so it
                    // is compared as seconds.
                    val usedTime =
                        TimeUtils.string2Millis(coupon.date) - TimeUtils.string2Millis(coupon.created_at)
                    if (usedTime < coupon.coupon_detail.out_time * 1000 && coupon.status == 1) {
                        // For example, out_time 3600 with 600000 ms elapsed gives ctTime 3000000.
                        coupon.ctTime =
                            coupon.coupon_detail.out_time * 1000 - (TimeUtils.string2Millis(coupon.date) - TimeUtils.string2Millis(
                                coupon.created_at
                            ))
                        filteredCoupons.add(coupon)
                    }
                }
                // Runs even when no coupon survives, so an empty list replaces any earlier one.
                vm.coupons.set(filteredCoupons)
            }
        }
    }
}
