package com.fennolor.videormlogou.beans

/**
 * Body of a binding request: a phone binds with its SMS code, WeChat with the code of its
 * authorisation in wx_code.
 */
data class BindBean(
    val type: String,
    val account: String,
    val code: String,
    val wx_code: String
)
