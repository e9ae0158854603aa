package com.fennolor.videormlogou.beans

/**
 * One watermark style of the watermark camera.
 */
data class SYType(
    val imgId: Int,
    val name: String
)
