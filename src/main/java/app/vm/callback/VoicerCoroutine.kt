/*
 * Invoking fetches the voicer list from apiService and returns its result.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

/**
 * 请求发音人列表
 */
class VoicerCoroutine {

    suspend operator fun invoke() = apiService.getVoicer()
}
