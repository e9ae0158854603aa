/*
 * On a successful bind, shows a toast and clears the view model's isBinding flag; the received
 * string is ignored.
 */
package app.vm.callback

import com.fennolor.videormlogou.vm.FrmMyVM
import toast.ToastUtil

/**
 * 绑定成功回调
 *
 * 显示"绑定成功"并重置 [FrmMyVM.isBinding]。
 */
class BindSuccessCallback2(
    private val vm: FrmMyVM
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        ToastUtil.showToast("绑定成功")
        vm.isBinding.set(false)
    }
}
