package com.fennolor.videormlogou.beans

/**
 * One entry of the "my" page list, matched by its text.
 */
data class MyActFunListItemBean(
    val iconRes: Int,
    val text: String,
    val showArrow: Boolean,
    val showDot: Boolean
)
