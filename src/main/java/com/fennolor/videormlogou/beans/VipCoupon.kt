/*
 * Holds one coupon record with its nested CouponDetail; only ctTime is a var, so it can be
 * reassigned after construction.
 */
package com.fennolor.videormlogou.beans

data class VipCoupon(
    val coupon_detail: CouponDetail,
    val coupon_id: Int,
    val created_at: String,
    val date: String,
    val status: Int,
    var ctTime: Long
) {
    data class CouponDetail(
        val amount: Float,
        val description: String,
        val id: Int,
        val name: String,
        val member_type: String,
        val out_time: Int
    )
}
