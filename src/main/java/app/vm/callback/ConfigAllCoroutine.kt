/*
 * Invoking fetches the full configuration from apiService and returns its result.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

/**
 * 请求全量配置
 */
class ConfigAllCoroutine {

    suspend operator fun invoke() = apiService.getConfigAll()
}
