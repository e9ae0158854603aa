/*
 * Suspending request that sends a ReqReduceCountBean built from the fixed code "7" and returns the
 * API response.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.ReqReduceCountBean
import com.fennolor.videormlogou.net.apiService

/**
 * 减少类型使用次数的请求，返回接口响应。
 */
suspend fun reduceTypeCount() = run {
    val reqReduceCountBean = ReqReduceCountBean("7")
    val response = apiService.reduceTypeCount(reqReduceCountBean)
    response
}
