/*
 * Fills the view model's contact name and phone fields with labelled text; a null contact puts the
 * text null into both.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.lxBean
import com.fennolor.videormlogou.vm.ContactActVM

internal class ContactInfoCallback(private val vm: ContactActVM) : (lxBean?) -> Unit {
    override fun invoke(contact: lxBean?) {
        vm.contactName.set("联系QQ：${contact?.qq}")
        vm.contactPhone.set("联系电话：${contact?.telephone}")
    }
}
