/*
 * Rewrites replies from the app's own server as text/plain and passes all other replies through
 * untouched.
 */
package com.fennolor.videormlogou.net

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var url = request.url.toString()

        val response = chain.proceed(request)
        // The URL is matched by prefix against NetworkApi.baseUrl.
        if (url.startsWith(NetworkApi.baseUrl)) {
            return getResponseBody(response)
        }
        return response
    }

    // 将响应体内容以 text/plain 重新包装
    private fun getResponseBody(response: Response): Response {
        val responseBody = response.body ?: return response
        // string() reads the whole body into memory and closes it, so only the rebuilt body below
        // can still be read.
        val source = responseBody.string()

        //创建并返回一个新的response
        val newResponse = response.newBuilder().body(
            source.toResponseBody(
                "text/plain".toMediaType()
            )
        ).build()
        return newResponse
    }
}
