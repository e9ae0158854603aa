package com.fennolor.videormlogou.beans

/**
 * A parsed share link: the video and its download link, or the images of an image post. A link
 * that could not be parsed comes back with url null and the reason in title.
 */
data class AfterRMVideoBean(
    val url: String?,
    val down: String?,
    val images: List<String>?,
    val title: String?
)
