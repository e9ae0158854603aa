/*
 * Sets the view model's parsed and download URLs from the result, or toasts its title when url is
 * missing or the result is null.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.AfterRMVideoBean
import com.fennolor.videormlogou.vm.FrmUrlMd5ChangeVM
import toast.ToastUtil

internal class VideoUrlResultCallback(private val vm: FrmUrlMd5ChangeVM) : (AfterRMVideoBean?) -> Unit {
    override fun invoke(result: AfterRMVideoBean?) {
        if (result?.url == null) {
            ToastUtil.showToast(result?.title)
        } else {
            vm.parsedVideoUrl.set(result.url)
            vm.downloadUrl.set(result.down)
        }
    }
}
