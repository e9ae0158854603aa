/*
 * Holds a qq string and a telephone string as an immutable data class.
 */
package com.fennolor.videormlogou.beans

data class lxBean(
    val qq: String,
    val telephone: String,
)
