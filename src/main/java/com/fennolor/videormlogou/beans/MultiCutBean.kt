package com.fennolor.videormlogou.beans

/**
 * One group of the multi-clip remix: its clips and the video they were cut from.
 */
data class MultiCutBean(
    var index: Int,
    val videoPathList: MutableList<VideoInfo> = mutableListOf(),
    var currentOriVideoPath: String = ""
) {
    /**
     * One clip: its file, its length as text (e.g. "3s"), its group and place in the group.
     */
    data class VideoInfo(
        val path: String,
        val duration: String,
        val cover: String,
        var parentPosition: Int,
        var selfPosition: Int,
        val width: Int,
        val height: Int
    )
}
