/*
 * Holds audio-to-text page state in observable fields: the task item, a converting flag starting
 * false, and text fields starting empty.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import app.taskstore.LibItem
import com.fennolor.videormlogou.base.BaseViewModel

//音频转文字页
class Audio2WordActVM : BaseViewModel() {
    val audioTask = ObservableField<LibItem>()
    val isConverting = ObservableField(false)
    val inputText = ObservableField("")
    val outputText = ObservableField("")
    val titleText = ObservableField("")
    val errorMsg = ObservableField("")
}
