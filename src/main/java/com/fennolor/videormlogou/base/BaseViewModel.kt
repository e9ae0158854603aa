package com.fennolor.videormlogou.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of every screen's view model; requests run in its viewModelScope (ext/BaseViewModelExt.kt)
 * and its screen shows a loading dialog while [loadingChange] asks for one.
 */
abstract class BaseViewModel : ViewModel() {

    val loadingChange = UiLoadingChange()

    class UiLoadingChange {
        /** A message posted here shows the loading dialog. */
        val showDialog = MutableLiveData<String>()

        /** Any value posted here closes it. */
        val dismissDialog = MutableLiveData<Boolean>()
    }
}
