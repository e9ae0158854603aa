/*
 * Invoking fetches the supported icon list from apiService and returns it.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

/**
 * 请求支持的图标列表
 */
class SupportIconsCoroutine {

    suspend operator fun invoke() = apiService.getSupportIcons()
}
