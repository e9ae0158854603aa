package com.fennolor.videormlogou.beans

/**
 * The speakers for text to speech, grouped in tabs.
 */
data class NetVoicer(
    val voicer: List<VoicerListBeanItem>
)
