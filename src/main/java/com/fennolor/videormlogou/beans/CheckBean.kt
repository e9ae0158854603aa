package com.fennolor.videormlogou.beans

/**
 * A selectable dot or label.
 */
data class CheckBean(
    var isSelect: Boolean,
    val text: String
)
