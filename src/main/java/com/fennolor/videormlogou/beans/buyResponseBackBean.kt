/*
 * Immutable purchase reply holding noncestr, prepayid, sign, order_no and alipay strings plus an
 * Int timestamp.
 */
package com.fennolor.videormlogou.beans

data class buyResponseBackBean(
    val noncestr: String,
    val prepayid: String,
    val sign: String,
    val timestamp: Int,
    val order_no: String,
    val alipay: String
)
