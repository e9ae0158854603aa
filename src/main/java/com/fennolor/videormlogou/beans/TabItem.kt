package com.fennolor.videormlogou.beans

/**
 * One bottom tab: icons is drawn when selected, iconn otherwise.
 */
data class TabItem(
    val name: String,
    val icons: Int,
    val iconn: Int,
    var selected: Boolean
)
