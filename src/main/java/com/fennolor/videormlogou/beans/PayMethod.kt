package com.fennolor.videormlogou.beans

/**
 * A way to pay ("wx" or "ali") as the VIP page lists it.
 */
data class PayMethod(
    val iconRes: Int,
    val name: String,
    var isChecked: Boolean,
    val payMethod: String
)
