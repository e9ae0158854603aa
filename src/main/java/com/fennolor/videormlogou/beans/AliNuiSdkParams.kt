package com.fennolor.videormlogou.beans

/**
 * Start parameters of the speech synthesis SDK, handed to it as JSON.
 */
data class AliNuiSdkParams(
    val app_key: String,
    val token: String,
    val device_id: String,
    val workspace: String,
    val mode_type: String
)
