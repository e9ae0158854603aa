package com.fennolor.videormlogou.beans

/**
 * The clip being cut in the multi-clip remix: which group it belongs to, its file and size.
 * duration starts at totalDuration, in milliseconds.
 */
class CutVideoTask(
    var type: Int,
    var position: Int,
    var videoPath: String,
    totalDuration: Long,
    val clipWeight: Int,
    val sort: Int
) {
    var duration: Long = totalDuration
    var width: Int = -1
    var height: Int = -1
}
