package com.fennolor.videormlogou.beans

/**
 * Partial-refresh payload of a clip group: what changed (type) at which clip (position).
 */
data class PlayLoad(
    val type: Int,
    val position: Int
)
