package com.fennolor.videormlogou.beans

/**
 * One export target, matched by its text.
 */
data class ExportBean(
    val iconRes: Int,
    val text: String
)
