/*
 * Holds one bindable selected index, which starts at 0.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

class ReportActVM : BaseViewModel() {
    val selectedIndex = ObservableField(0)
}
