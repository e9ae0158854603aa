/*
 * Holds a count for the subtitle-extract page, starting at zero.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

//从视频中提取字幕
class EtractWordVM : BaseViewModel() {
    val count = ObservableField<Int>(0)
}
