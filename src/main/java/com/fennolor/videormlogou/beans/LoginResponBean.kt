package com.fennolor.videormlogou.beans

/**
 * The signed-in user. mobile and open_id change when a phone or WeChat is bound, courseLists
 * holds the ids of the courses bought.
 */
data class LoginResponBean(
    val avatar_url: String?,
    val nick_name: String?,
    val token: String?,
    val user_id: String?,
    val is_vip: Boolean,
    var mobile: String?,
    val vip_end_time: String?,
    var open_id: String?
) {
    var courseLists: List<String>? = null
}
