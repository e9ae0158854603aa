package com.fennolor.videormlogou.beans

/**
 * Recognized speech, one sentence per entry; sentences is null or empty when nothing was heard.
 */
data class Audio2StringBean(
    val sentences: List<Sentence>?
) {
    data class Sentence(
        val text: String
    )
}
