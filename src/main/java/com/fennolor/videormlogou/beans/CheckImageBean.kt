package com.fennolor.videormlogou.beans

/**
 * A checkable image choice.
 */
data class CheckImageBean(
    var checked: Boolean
)
