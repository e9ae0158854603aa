package app.vm.callback

import com.fennolor.videormlogou.beans.lxBean
import com.fennolor.videormlogou.vm.ContactActVM

internal class ContactInfoCallback(private val vm: ContactActVM) : (lxBean?) -> Unit {
    override fun invoke(p1: lxBean?) {
        // A null bean still updates both fields, producing the literal text "null".
        vm.contactName.set("联系QQ：${p1?.qq}")
        vm.contactPhone.set("联系电话：${p1?.telephone}")
    }
}
