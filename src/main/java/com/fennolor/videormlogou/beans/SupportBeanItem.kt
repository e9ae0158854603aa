package com.fennolor.videormlogou.beans

/**
 * A platform whose share links can be parsed, shown by its icon and name.
 */
data class SupportBeanItem(
    val image: String,
    val name: String
)
