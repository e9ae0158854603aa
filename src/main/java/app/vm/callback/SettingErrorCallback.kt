/*
 * On any AppException, calls refresh on the setting view model instead of reporting the error.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.AppException
import com.fennolor.videormlogou.vm.SettingActVM

internal class SettingErrorCallback(private val vm: SettingActVM) : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        vm.refresh()
    }
}
