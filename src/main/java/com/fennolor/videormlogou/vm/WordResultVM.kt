/*
 * Uploads the audio file at filePath as a single multipart part. The result and any error go to
 * callback objects built around this view model.
 */
package com.fennolor.videormlogou.vm

import android.text.TextUtils

import androidx.databinding.ObservableField

import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.util.GeneralUtil

import app.vm.callback.url2str
import app.vm.callback.WordResultAudioCallback
import app.vm.callback.WordResultErrorCallback

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import toast.ToastUtil

import java.io.File

class WordResultVM : BaseViewModel() {
    val resultText = ObservableField("")
    val progress = ObservableField(0)
    val loading = ObservableField(false)
    var filePath: String? = ""
    val enabled = ObservableField(true)
    fun uploadAudio() {
        // A null or empty filePath shows an error toast and nothing is sent.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showToast("数据错误")
            return
        }
        val file = File(filePath)

        // If GeneralUtil.getFileType gives "mp3", the type is audio/mp3. toMediaTypeOrNull returns
        // null instead of throwing when the string cannot be parsed, which leaves the body
        // untyped.
        val contentType = "audio/${GeneralUtil.getFileType(filePath)}".toMediaTypeOrNull()

        val requestBody = file.asRequestBody(contentType)

        val filePart = MultipartBody.Part.createFormData(
            "audio",  // 这里 "audio" 是服务器接收文件的参数名
            GeneralUtil.getFileName(filePath),  // 文件名称
            requestBody
        )

        // request runs url2str with the part and routes the outcome to the two callbacks.
        this.request(
            { url2str(filePart) }, WordResultAudioCallback(this@WordResultVM),
            WordResultErrorCallback(this@WordResultVM),
            true
        )
    }
}
