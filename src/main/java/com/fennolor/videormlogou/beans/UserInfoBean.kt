package com.fennolor.videormlogou.beans

/**
 * The user as the server keeps it, with the free uses left per feature type (1 to 7) in surplus.
 */
data class UserInfoBean(
    val avatar_url: String?,
    val nick_name: String?,
    val user_id: String?,
    val is_vip: Boolean,
    val mobile: String?,
    val vip_end_time: String?,
    val open_id: String?,
    val courseLists: List<String>?,
    val surplus: List<Surplus>?
) {
    data class Surplus(
        val type: Int,
        val surplus_time: Int
    )
}
