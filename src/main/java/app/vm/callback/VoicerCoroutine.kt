package app.vm.callback

import com.fennolor.videormlogou.net.getApiService

/**
 * 请求发音人列表
 */
class VoicerCoroutine {

    /**
     * Thin wrapper: failures are thrown to whatever request wrapper invokes it.
     */
    suspend operator fun invoke() = getApiService().getVoicer()
}
