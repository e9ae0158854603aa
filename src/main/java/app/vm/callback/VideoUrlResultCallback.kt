package app.vm.callback

import com.fennolor.videormlogou.beans.AfterRMVideoBean
import com.fennolor.videormlogou.vm.FrmUrlMd5ChangeVM
import toast.ToastUtil

internal class VideoUrlResultCallback(private val vm: FrmUrlMd5ChangeVM) : (AfterRMVideoBean?) -> Unit {
    override fun invoke(p1: AfterRMVideoBean?) {
        // A null bean or null url shows the title as a toast, and the title may be null.
        if (p1?.url == null) {
            ToastUtil.showToast(p1?.title)
        } else {
            vm.oldMd5.set(p1.url)
            vm.newMd5.set(p1.down)
        }
    }
}
