/*
 * Holds a bindable count flag starting at 0; being a var, the field itself can be swapped.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

class TaskListActVM : BaseViewModel() {

    var countFlag = ObservableField(0)
}
