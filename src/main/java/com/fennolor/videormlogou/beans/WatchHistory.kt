/*
 * Progress record for one index; jumpSec defaults to 0 and lastWth to a fixed Chinese string.
 */
package com.fennolor.videormlogou.beans

data class WatchHistory(
    val index: Int,
    var jumpSec: Int = 0,
    var lastWth: String = "暂未开始学习"
)
