package com.fennolor.videormlogou.beans

/**
 * Access token for the speech synthesis service.
 */
data class AliToken(
    val token: String
)
