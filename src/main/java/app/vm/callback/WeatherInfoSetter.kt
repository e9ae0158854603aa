/*
 * Success callback that puts the fetched weather info, null included, into the view model's
 * weather field.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.WeatherInfos
import com.fennolor.videormlogou.vm.SuiyinCameraActVM

class WeatherInfoSetter(private val vm: SuiyinCameraActVM) : (WeatherInfos?) -> Unit {
    override fun invoke(weather: WeatherInfos?) {
        vm.weather.set(weather)
    }
}
