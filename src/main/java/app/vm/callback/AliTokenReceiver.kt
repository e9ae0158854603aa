/*
 * Callback that copies a fetched token into the view model's text field, or null when none
 * arrives.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.AliToken
import com.fennolor.videormlogou.vm.Text2AudioActVM

class AliTokenReceiver(private val vm: Text2AudioActVM) : (AliToken?) -> Unit {
    override fun invoke(aliToken: AliToken?) {
        vm.text.set(aliToken?.token)
    }
}
