package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import toast.ToastUtil

internal object ErrorToastHandler : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        // Shows errorMsg unchanged, with no fallback text supplied.
        ToastUtil.showToast(p1.errorMsg)
    }
}
