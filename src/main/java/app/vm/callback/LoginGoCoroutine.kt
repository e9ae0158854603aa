/*
 * Suspending login request that passes params to apiService.goLogin and returns its response.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

/**
 * 登录请求，返回接口响应。
 */
suspend fun goLogin(params: Map<String, String>) = run {
    val response = apiService.goLogin(params)
    response
}
