package app.vm.callback

import com.fennolor.videormlogou.beans.AfterRMVideoBean
import com.fennolor.videormlogou.vm.MganWordUrlVM
import toast.ToastUtil

/**
 * When no url comes back, the result's title is shown as a toast.
 */
class RmVideoUrlResultHandler(private val vm: MganWordUrlVM, private val url: String) :
    (AfterRMVideoBean?) -> Unit {
    override fun invoke(result: AfterRMVideoBean?) {
        if (result?.url == null) {
            ToastUtil.showToast(result?.title)
        } else {
            // Both fields are set only when result and its url are non-null.
            vm.urlPreview.set(result.down)
            vm.urlError.set(url)
        }
    }
}
