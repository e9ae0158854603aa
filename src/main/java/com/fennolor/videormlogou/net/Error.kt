package com.fennolor.videormlogou.net

/**
 * Failures that happen before the server answers, as AppException reports them: key is the error
 * code, value the prompt shown.
 */
enum class Error(val key: Int, val value: String) {
    UNKNOWN(1000, "请求失败，请稍后再试"),
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试")
}
