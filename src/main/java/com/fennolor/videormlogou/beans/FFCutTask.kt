package com.fennolor.videormlogou.beans

/**
 * One FFmpeg step of the multi-clip remix; taskType picks the command, the other fields are its
 * arguments.
 */
data class FFCutTask(
    val taskType: String,
    val speed: Float,
    val srcPath: String,
    val dstPath: String,
    val audioPath: String = "",
    val width: Int = -1,
    val height: Int = -1,
    val orientation: Int = 1,
    val scaleWH: Int = 0
)
