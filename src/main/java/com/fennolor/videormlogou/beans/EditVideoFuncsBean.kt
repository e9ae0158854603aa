package com.fennolor.videormlogou.beans

/**
 * One edit function of the video editor; checked marks a toggled function such as mute.
 */
data class EditVideoFuncsBean(
    val iconRes: Int,
    val name: String,
    val id: String,
    var checked: Boolean
)
