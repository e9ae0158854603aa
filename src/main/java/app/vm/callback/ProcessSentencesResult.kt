/*
 * Joins the text of every sentence in a recognition response and stores it as the URL result. When
 * ToastUtil.isValid accepts the text, it is also parsed as HTML, urlErrorCount is increased and a
 * tag count runs on the IO dispatcher in the view model's scope. A null or empty response shows a
 * toast instead.
 */
package app.vm.callback

import android.text.Html
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineUtil
import toast.ToastUtil
import com.fennolor.videormlogou.beans.Audio2StringBean
import com.fennolor.videormlogou.vm.MganWordUrlVM
import kotlinx.coroutines.Dispatchers

class ProcessSentencesResult(private val vm: MganWordUrlVM) : (Audio2StringBean?) -> Unit {
    override fun invoke(response: Audio2StringBean?) {
        if (response != null && response.sentences != null && response.sentences!!.isNotEmpty()) {
            val stringBuilder = StringBuffer()
            for (item in response.sentences!!) {
                stringBuilder.append(item.text)
            }
            vm.urlResult.set(stringBuilder.toString())
            if (ToastUtil.isValid(stringBuilder.toString())) {
                vm.urlResultHtml.set(
                    Html.fromHtml(
                        stringBuilder.toString()
                    )
                )
                vm.urlErrorCount.set(vm.urlErrorCount.get()?.plus(1))
                CoroutineUtil.launch(
                    vm.viewModelScope,
                    Dispatchers.IO
                ) { UrlStringTagCounter(stringBuilder.toString(), vm).count() }
            }

        } else {
            ToastUtil.showToast("未识别到内容")
        }
        // This runs after both branches, so checking ends even when nothing was recognised.
        vm.isChecking.set(false)
    }
}
