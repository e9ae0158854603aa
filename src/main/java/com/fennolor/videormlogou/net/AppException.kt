/*
 * Carries an error code, a message and a log string, built from either an Error entry or raw
 * values.
 */
package com.fennolor.videormlogou.net

/**
 * 描述　: 异常类，将异常根据 code，error 转换成自己能看得懂的异常提示
 */
class AppException : Exception {
    var errCode: Int
    var errorMsg: String
    var errorLog: String?
    var throwable: Throwable? = null

    constructor(error: Error, e: Throwable?) : super() {
        errorLog = e?.message
        errCode = error.key
        errorMsg = error.value
        throwable = e
    }

    constructor(
        errCode: Int,
        error: String?,
        errorLog: String? = "",
        e: Throwable? = null
    ) : super(error) {
        // A null message falls back to a fixed prompt, and a null errorLog copies errorMsg, while
        // the default empty errorLog is kept.
        errorMsg = error ?: "请求失败，请稍后再试"
        this.errCode = errCode
        this.errorLog = errorLog ?: errorMsg
        throwable = e
    }


}
