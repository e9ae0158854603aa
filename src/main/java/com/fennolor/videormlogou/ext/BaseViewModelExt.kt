package com.fennolor.videormlogou.ext

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.fennolor.videormlogou.base.BaseViewModel

import kotlinx.coroutines.launch

/**
 * ViewModel 扩展协程
 */

fun <T> ObservableField<T>.observe(observer: (T) -> Unit) {
    // Runs on every property change; null values are skipped, so the observer only sees non-null
    // values.
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            (sender as ObservableField<T>).get()?.let { observer(it) }
        }
    }
    this.addOnPropertyChangedCallback(callback)
}

fun <T> BaseViewModel.request(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {},
    showLoading: Boolean = false, loadingMessage: String = "请求网络中..."
) {
    // Cancelled with viewModelScope. runCatching catches every Throwable from block, cancellation
    // included, and sends it to error.
    viewModelScope.launch {
        runCatching {
            block()
        }.onSuccess {
            success(it)
        }.onFailure {
            error(it)
        }
    }
}
