/*
 * Puts the voicer list from the result into the view model, or null when the result itself is
 * null.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.NetVoicer
import com.fennolor.videormlogou.vm.ChooseViocerActVM

internal class VoicerSelectCallback(private val vm: ChooseViocerActVM) : (NetVoicer?) -> Unit {
    override fun invoke(voicers: NetVoicer?) {
        vm.voicerList.set(voicers?.voicer)
    }
}
