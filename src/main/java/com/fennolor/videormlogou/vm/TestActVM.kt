/*
 * Holds one bindable response text, which starts as an empty string.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

class TestActVM : BaseViewModel() {
    val responseText = ObservableField("")
}
