package app.vm.callback

import com.fennolor.videormlogou.beans.NetVoicer
import com.fennolor.videormlogou.vm.ChooseViocerActVM

internal class VoicerSelectCallback(private val vm: ChooseViocerActVM) : (NetVoicer?) -> Unit {
    override fun invoke(p1: NetVoicer?) {
        // A null response clears voicerList instead of keeping the previous list.
        vm.voicerList.set(p1?.voicer)
    }
}
