package com.fennolor.videormlogou.util

import com.blankj.utilcode.util.SPUtils

/**
 * A named store of string values (one preferences file per [zoneId]).
 */
abstract class Delegates {

    abstract fun zoneId(): String

    fun getKv(): SPUtils = SPUtils.getInstance(zoneId())
}
