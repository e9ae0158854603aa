package com.fennolor.videormlogou.beans

/**
 * One kind of watermark to add: "text" or "image".
 */
data class ShuiyinBean(
    val iconRes: Int,
    val name: String,
    val id: String
)
