/*
 * Success callback for binding: shows a toast, then clears the view model's isBinding flag.
 */
package app.vm.callback

import com.fennolor.videormlogou.vm.FrmMyVM
import toast.ToastUtil

/**
 * 绑定成功：提示 Toast，重置绑定状态
 */
class BindSuccessHandler(private val vm: FrmMyVM) : (String) -> Unit {

    override fun invoke(vo: String) {
        ToastUtil.showToast("绑定成功")
        vm.isBinding.set(false)
    }
}
