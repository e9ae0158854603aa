package com.fennolor.videormlogou.beans

/**
 * One watermark style of the watermark camera.
 */
data class SYType(
    val iconRes: Int,
    val name: String
)
