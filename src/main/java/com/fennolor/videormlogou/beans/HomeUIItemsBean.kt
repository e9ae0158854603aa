package com.fennolor.videormlogou.beans

/**
 * One tool on the home page; id picks the screen it opens.
 */
data class HomeUIItemsBean(
    val id: String,
    val name: String,
    val desc: String,
    val image: String,
    val index: Int,
    val ifshow: Int
)
