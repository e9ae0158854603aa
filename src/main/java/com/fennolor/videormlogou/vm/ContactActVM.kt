/*
 * Holds a contact name and phone as observable fields, both null until set.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

//联系页
class ContactActVM : BaseViewModel() {
    val contactName = ObservableField<String>()
    val contactPhone = ObservableField<String>()
}
