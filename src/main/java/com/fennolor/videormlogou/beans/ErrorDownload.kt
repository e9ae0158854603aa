package com.fennolor.videormlogou.beans

/**
 * Whether the last download failed, and why.
 */
data class ErrorDownload(
    var error: Boolean,
    var errorMeg: String
)
