package com.fennolor.videormlogou.beans

/**
 * One function under the text-to-speech editor, matched by id; text shows e.g. the speaker.
 */
data class Tx2AuBtmFunBean(
    val resId: Int,
    var text: String,
    val id: String
)
