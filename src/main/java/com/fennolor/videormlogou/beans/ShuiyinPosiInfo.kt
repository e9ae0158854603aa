package com.fennolor.videormlogou.beans

/**
 * Where the watermark goes, in video pixels.
 */
data class ShuiyinPosiInfo(
    val left: Int,
    val top: Int
)
