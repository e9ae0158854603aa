/*
 * Success callback that adds one to selectedIndex; if it holds null, it stays null.
 */
package app.vm.callback

import com.fennolor.videormlogou.vm.ReportActVM

/**
 * 提交成功：计数加一
 */
class ReportCountIncrement(private val vm: ReportActVM) : (String) -> Unit {

    override fun invoke(vo: String) {
        vm.selectedIndex.set(vm.selectedIndex.get()?.plus(1))
    }
}
