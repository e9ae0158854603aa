package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.WeatherInfos

class SuiyinCameraActVM : BaseViewModel() {

    val params = MutableLiveData<Any>()

    // 是否录制中
    val isRecording = MutableLiveData<Boolean>()

    val weather = ObservableField<WeatherInfos>()

    var cityName = ""
    val isCameraReady = ObservableField(true)
}
