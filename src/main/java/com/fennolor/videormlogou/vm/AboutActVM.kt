/*
 * Holds the about page's text as an observable field for binding.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel

//关于页
class AboutActVM : BaseViewModel() {
    var aboutText = ObservableField<String>()
}
