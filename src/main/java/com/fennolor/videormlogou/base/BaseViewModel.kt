package com.fennolor.videormlogou.base

import androidx.lifecycle.ViewModel

/**
 * Base of every screen's view model; requests run in its viewModelScope (ext/BaseViewModelExt.kt).
 */
abstract class BaseViewModel : ViewModel()
