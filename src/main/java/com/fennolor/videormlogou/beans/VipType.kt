/*
 * Immutable record of a VIP option's name, type, desc and Double amount.
 */
package com.fennolor.videormlogou.beans

data class VipType(
    val name: String,
    val type: String,
    val desc: String,
    val amount: Double
)
