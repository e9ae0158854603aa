package com.fennolor.videormlogou.net

import f1.e

data class ApiResponse<T>(
    val code: Int,
    val message: String,
    val data: T
) : e<T>() {


    /**
     * Only code 2000 counts as success. Any other code, including 0, is a failure.
     */
    override fun isSucces(): Boolean {
        return code == 2000
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T? {
        return data
    }

    override fun getResponseMsg(): String? {
        return message
    }
}
