/*
 * Holds camera screen state and loads local weather. getWeather runs WeatherInfoFetch().fetch()
 * through request and hands the reply to a WeatherInfoSetter given this view model. isCameraReady
 * starts true, while isRecording and params start with no value.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.WeatherInfos
import com.fennolor.videormlogou.ext.request
import app.vm.callback.WeatherInfoFetch
import app.vm.callback.WeatherInfoSetter

class SuiyinCameraActVM : BaseViewModel() {

    val params = MutableLiveData<Any>()

    // 是否录制中
    val isRecording = MutableLiveData<Boolean>()

    val weather = ObservableField<WeatherInfos>()

    var cityName = ""
    val isCameraReady = ObservableField(true)

    // 获取当地天气
    fun getWeather() {
        request({ WeatherInfoFetch().fetch() }, WeatherInfoSetter(this))
    }
}
