package com.fennolor.videormlogou.beans

/**
 * One file to download: from downUrl into savaPath/saveName.
 */
data class DownLoadTask(
    val downUrl: String,
    val saveName: String,
    val savaPath: String
)
