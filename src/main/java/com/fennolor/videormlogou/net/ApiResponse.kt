/*
 * Wraps each server reply as code, message and data, and only code 2000 counts as success.
 */
package com.fennolor.videormlogou.net

data class ApiResponse<T>(
    val code: Int,
    val message: String,
    val data: T
) {


    fun isSucces(): Boolean {
        return code == 2000
    }

    fun getResponseCode(): Int {
        return code
    }

    fun getResponseData(): T? {
        return data
    }

    fun getResponseMsg(): String? {
        return message
    }
}
