package com.fennolor.videormlogou.beans

/**
 * A checkable text choice, also used as a done flag with a message.
 */
data class CheckStringBean(
    var checked: Boolean,
    val name: String
)
