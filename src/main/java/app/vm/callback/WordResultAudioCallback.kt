/*
 * On transcription success, joins the sentence texts into resultText, advances progress by one and
 * sets enabled to false. A null or empty sentence list only shows a toast.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.Audio2StringBean
import com.fennolor.videormlogou.vm.WordResultVM
import toast.ToastUtil

/**
 * 音频转文字回调 — 识别成功
 */
class WordResultAudioCallback(
    private val vm: WordResultVM
) : (Audio2StringBean?) -> Unit {

    override fun invoke(response: Audio2StringBean?) {
        if (response?.sentences != null && response.sentences.isNotEmpty()) {
            val sb = StringBuffer()
            for (sentence in response.sentences) {
                sb.append(sentence.text)
            }
            vm.resultText.set(sb.toString())
            // A null progress stays null, and 0 becomes 1.
            val step = vm.progress.get()?.plus(1)
            vm.progress.set(step)
            vm.enabled.set(false)
        } else {
            ToastUtil.showToast("未识别到内容")
        }
        // Cleared on both branches, so loading always ends.
        vm.loading.set(false)
    }
}
