/*
 * Holds a bindable video path, starting empty, and a sensitive-word count starting at 0.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

class MganWordVM : BaseViewModel() {

    val videoPath = ObservableField("")

    val sensitiveCount = ObservableField(0)
}
