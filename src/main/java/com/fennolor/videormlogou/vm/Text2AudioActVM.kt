/*
 * Holds three bindable fields and no logic: a loading flag that starts false, a Tx2AuBtmFunBean
 * list and a text string.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField

import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.Tx2AuBtmFunBean

class Text2AudioActVM : BaseViewModel() {
    val loading = ObservableField(false)
    val funItems = ObservableField<List<Tx2AuBtmFunBean>>()
    val text = ObservableField<String>()
}
