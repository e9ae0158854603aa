package com.fennolor.videormlogou.beans

/**
 * A video (mediaType 1) or image on the device; duration in milliseconds.
 */
data class MediaFile(
    val path: String,
    val duration: Long,
    val mediaType: Int,
    var select: Boolean = false
)
