package app.vm.callback

import com.fennolor.videormlogou.beans.AfterRMVideoBean
import com.fennolor.videormlogou.vm.MganWordUrlVM
import toast.ToastUtil

/**
 * When no url comes back, the result's title is shown as a toast.
 */
class RmVideoUrlResultHandler(private val vm: MganWordUrlVM, private val url: String) :
    (AfterRMVideoBean?) -> Unit {
    override fun invoke(p1: AfterRMVideoBean?) {
        if (p1?.url == null) {
            ToastUtil.showToast(p1?.title)
        } else {
            // Both fields are set only when p1 and its url are non-null.
            vm.urlPreview.set(p1.down)
            vm.urlError.set(url)
        }
    }
}
