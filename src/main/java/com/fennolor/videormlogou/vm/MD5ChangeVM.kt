/*
 * Holds only md5Mode, an observable Int that starts at 0.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

class MD5ChangeVM : BaseViewModel() {
    val md5Mode = ObservableField<Int>(0)

}
