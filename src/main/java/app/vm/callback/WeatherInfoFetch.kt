/*
 * Wraps the suspending apiService.getWeatherInfo request so a caller can run it as fetch().
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

class WeatherInfoFetch {
    suspend fun fetch() = apiService.getWeatherInfo()
}
