/*
 * Handles a successful speech-to-text result by joining the sentence texts in order and storing
 * the string in videoPath. If ToastUtil.isValid accepts the string, it also sets resultHtml,
 * increments hitCount and runs countTags on the IO dispatcher in viewModelScope. A null or empty
 * sentence list only shows a toast.
 */
package app.vm.callback

import android.text.Html
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineUtil
import com.fennolor.videormlogou.beans.Audio2StringBean
import com.fennolor.videormlogou.vm.MganWordVideoVM
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers

/**
 * 语音识别回调 — 识别成功
 *
 * 拼接识别出的句子，文本有效时在 IO 线程继续处理。
 */
class MganWordVideoSpeechCallback(
    private val vm: MganWordVideoVM
) : (Audio2StringBean?) -> Unit {

    override fun invoke(response: Audio2StringBean?) {
        if (response?.sentences != null && response.sentences.isNotEmpty()) {
            val sb = StringBuffer()
            for (sentence in response.sentences) {
                sb.append(sentence.text)
            }
            vm.videoPath.set(sb.toString())
            val result = sb.toString()
            if (ToastUtil.isValid(result)) {
                vm.resultHtml.set(Html.fromHtml(result))
                val hitCount = vm.hitCount.get()
                // A null hitCount stays null, and 2 becomes 3.
                vm.hitCount.set(hitCount?.plus(1))
                CoroutineUtil.launch(vm.viewModelScope, Dispatchers.IO) { countTags(result, vm) }
            }
        } else {
            ToastUtil.showToast("未识别到内容")
        }
        // Runs on both branches, so processing always ends.
        vm.isProcessing.set(false)
    }
}
