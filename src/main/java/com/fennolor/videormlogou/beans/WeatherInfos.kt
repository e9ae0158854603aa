/*
 * Immutable weather record with city, province, Int temp and time, and weather and week strings.
 */
package com.fennolor.videormlogou.beans

data class WeatherInfos(
    val city: String,
    val province: String,
    val temp: Int,
    val time: Int,
    val weather: String,
    val week: String
)
