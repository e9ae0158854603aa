/*
 * Holds the voicer list for the choose-voice page as an observable field, which starts null.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.VoicerListBeanItem

//选择声音页面
class ChooseViocerActVM : BaseViewModel() {
    val voicerList = ObservableField<List<VoicerListBeanItem>>()
}
