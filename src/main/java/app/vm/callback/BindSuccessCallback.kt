/*
 * On a successful bind, shows a toast and re-enables login on the view model; the string argument
 * goes unused.
 */
package app.vm.callback

import toast.ToastUtil
import com.fennolor.videormlogou.vm.LoginActVM

class BindSuccessCallback(private val vm: LoginActVM) : (String) -> Unit {
    override fun invoke(p1: String) {
        ToastUtil.showToast("绑定成功")
        vm.isLoginEnabled.set(true)
    }
}
