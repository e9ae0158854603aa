package com.fennolor.videormlogou.beans

/**
 * Body of a free-use spend. type is the server's feature type; by default 6, the local
 * watermark erase.
 */
data class ReqReduceCountBean(
    val type: String = "6"
)
