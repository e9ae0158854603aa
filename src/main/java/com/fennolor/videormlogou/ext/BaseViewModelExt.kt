package com.fennolor.videormlogou.ext

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.net.ApiResponse
import com.fennolor.videormlogou.net.AppException
import com.fennolor.videormlogou.net.Error
import java.io.IOException

import kotlinx.coroutines.Dispatchers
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
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showLoading: Boolean = false, loadingMessage: String = "请求网络中..."
) {
    // Cancelled with viewModelScope. runCatching catches every Throwable from block, cancellation
    // included, and sends it to error as an AppException; an answer whose code is not 2000 goes
    // there with the server's code and message, a success hands on the answer's data. The body starts
    // in a later main-thread message, so an answer never arrives inside the caller's own lines.
    viewModelScope.launch(Dispatchers.Main) {
        if (showLoading) loadingChange.showDialog.postValue(loadingMessage)
        runCatching {
            block()
        }.also {
            if (showLoading) loadingChange.dismissDialog.postValue(false)
        }.onSuccess {
            if (it.isSucces()) success(it.data) else error(AppException(it.code, it.message))
        }.onFailure {
            error(it as? AppException ?: AppException(if (it is IOException) Error.NETWORK_ERROR else Error.UNKNOWN, it))
        }
    }
}
