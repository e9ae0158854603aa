/*
 * Ignores the received String and triggers a refresh of the setting view model.
 */
package app.vm.callback

import com.fennolor.videormlogou.vm.SettingActVM

internal class SettingRefreshCallback(private val vm: SettingActVM) : (String) -> Unit {
    override fun invoke(p1: String) {
        vm.refresh()
    }
}
