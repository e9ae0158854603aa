/*
 * Builds a date, time, place and weather watermark from one of four layouts chosen by showType.
 * The init block fills the texts once from the current clock and the optional WeatherInfos, and
 * nothing refreshes them afterwards. Dragging moves the view inside the screen size. When the
 * finger lifts or the gesture is cancelled, the view snaps to the corner of the screen quadrant
 * holding its top-left point. That corner is recorded in lastPosition as 1 top-left, 2
 * bottom-left, 3 top-right or 4 bottom-right.
 */
package com.fennolor.videormlogou.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.WeatherInfos

import util.RecyclerViewUtils

/**
 * The constructor arguments are copied into the properties in init; weatherInfos may be null, and
 * every weather or place field then falls back to its default text.
 */
class SyCameraView(context: Context, showType: Int, weatherInfos: WeatherInfos?) : ConstraintLayout(context) {
    var showType = 1
    private var weatherInfos: WeatherInfos? = null
    /**
     * Corner of the last snap, numbered as in the release branch; it stays 3 until the first
     * release.
     */
    var lastPosition = 3 // 默认在右上
    /**
     * Read once and used both for the drag bounds and for snapping, so they match layout()
     * coordinates only when the parent fills the screen from its origin.
     */
    private var screenWidth = ScreenUtils.getScreenWidth()
    private var screenHeight = ScreenUtils.getScreenHeight()
    /**
     * inflate with this view as root returns this view itself; for any showType outside 1 to 4
     * nothing is inflated, the property stays uninitialized, and reading it throws.
     */
    lateinit var clRootView: View

    init {
        this.showType = showType
        this.weatherInfos = weatherInfos
        when (showType) {
            1 -> {
                clRootView = LayoutInflater.from(context).inflate(R.layout.sy_type1, this)
                clRootView.findViewById<TextView>(R.id.tv_sy_time).text = getHourAndMinute()
                clRootView.findViewById<TextView>(R.id.tv_sy_date).text = getYMD()
                clRootView.findViewById<TextView>(R.id.tv_sy_place).text = getLocalNotNull()
                // Weekday, weather and temperature are joined by spaces, and a missing weather or
                // temperature shows 未知; with a null weatherInfos this gives, for example, 星期一 未知
                // 未知℃.
                clRootView.findViewById<TextView>(R.id.tv_sy_weather).text = getWeekOfDay() + " " + (weatherInfos?.weather?:"未知") + " " + (weatherInfos?.temp?:"未知") + "℃"
            }
            2 -> {
                clRootView = LayoutInflater.from(context).inflate(R.layout.sy_type2, this)
                clRootView.findViewById<TextView>(R.id.tv_sy_time).text = getHourAndMinute()
                clRootView.findViewById<TextView>(R.id.tv_sy_place).text = getLocalNotNull()
                // Date and weekday share one line in this layout instead of the separate weather
                // line of type 1.
                clRootView.findViewById<TextView>(R.id.tv_sy_date).text = getYMD() + " " + getWeekOfDay()
            }
            3 -> {
                clRootView = LayoutInflater.from(context).inflate(R.layout.sy_type3, this)
                val ivWeather = clRootView.findViewById<ImageView>(R.id.iv_sy_weather)
                clRootView.findViewById<TextView>(R.id.tv_sy_weather_temp).text = "${(weatherInfos?.weather?:"未知")} ${(weatherInfos?.temp?:"未知")}℃"
                val tvWtext = clRootView.findViewById<TextView>(R.id.tv_sy_weather_text)
                // 根据天气改变图片
                weatherInfos?.weather?.let {
                    for (w in 0 until it.length) {
                        when (it[w].toString()) {
                            "晴" -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_clean_sun)
                                tvWtext.setText("不要辜负好天气")
                            }

                            "阴" -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_yin)
                                tvWtext.setText("阴天也要快乐")
                            }

                            "雨", "雹" -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_yu)
                                tvWtext.setText("雨总会停的")
                            }

                            "雪" -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_snow)
                                tvWtext.setText("一起去踩雪吧")
                            }

                            "云" -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_cloud)
                                tvWtext.setText("期待一缕阳光")
                            }

                            else -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_shandian)
                                tvWtext.setText("你和日子都会闪闪发光")
                            }
                        }
                    }
                }
            }
            4 -> {
                // Type 4 inflates sy_type5.
                clRootView = LayoutInflater.from(context).inflate(R.layout.sy_type5, this)
                clRootView.findViewById<TextView>(R.id.tv_sy_day_of_week).text = getWeekOfDay()
                // Shows the two-digit day of the month, such as 05.
                clRootView.findViewById<TextView>(R.id.tv_sy_month).text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("dd"))
                clRootView.findViewById<TextView>(R.id.tv_sy_date).text = getHourAndMinute()
                // 根据天气改变图片
                val ivWeather = clRootView.findViewById<ImageView>(R.id.iv_sy_weather)
                // Same last-character rule as type 3, but only the icon changes here.
                weatherInfos?.weather?.let {
                    for (w in 0 until it.length) {
                        when (it[w].toString()) {
                            "晴" -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_clean_sun)
                            }

                            "阴" -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_yin)
                            }

                            "雨", "雹" -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_yu)
                            }

                            "雪" -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_snow)
                            }

                            "云" -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_cloud)
                            }

                            else -> {
                                ivWeather.setBackgroundResource(R.drawable.ic_sy_shandian)
                            }
                        }
                    }
                }
                clRootView.findViewById<TextView>(R.id.tv_sy_day).text = getYMD()
            }
        }
    }

    /**
     * The press point is in view coordinates and is kept for the whole drag, because the view
     * moves under the finger.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Returning true while enabled keeps the rest of the gesture coming here; when disabled,
        // the gesture goes to the parent.
        return if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> { //手指按下的事件
                    touchDownX = event.x
                    touchDownY = event.y
                }

                /*
                 *  手指的移动事件
                */

                MotionEvent.ACTION_MOVE -> {
                    var left: Int
                    var top = 0
                    var right: Int
                    var bottom: Int
                    val deltaX = event.x - touchDownX //移动的距离
                    val deltaY = event.y - touchDownY
                    // A step is applied only when both offsets are non-zero, so a purely
                    // horizontal or vertical step is skipped.
                    if (deltaX == 0F || deltaY == 0F) {
                    } else {
                        left = (getLeft() + deltaX).toInt() //计算新的坐标
                        right = (getRight() + deltaX).toInt()
                        top = (getTop() + deltaY).toInt()
                        bottom = (getBottom() + deltaY).toInt()
                        RecyclerViewUtils.logWithTag(
                            "l=$left r=$right t=$top b=$bottom",
                            "移动"
                        )
                        // Each edge past the screen is pinned and the opposite edge is rebuilt
                        // from the size. For example, with a 1080 px screen and a 300 px width, a
                        // right edge of 1220 becomes 1080 and the left edge 780.
                        if (left < 0) {
                            left = 0
                            right = getWidth()
                        }
                        if (top < 0) {
                            top = 0
                            bottom = getHeight()
                        }
                        if (right > screenWidth) {
                            right = screenWidth
                            left = screenWidth - getWidth()
                        }
                        if (bottom > screenHeight) {
                            bottom = screenHeight
                            top = screenHeight - getHeight()
                        }
                        RecyclerViewUtils.logWithTag(
                            "l=$left r=$right t=$top b=$bottom",
                            "移动后"
                        )
                        // Moves by layout() only, so a later layout pass of the parent places the
                        // view by its layout params again.
                        layout(left, top, right, bottom)
                    }
                }
                /*
                * 手指抬起或触摸操作被其他控件接管
                */
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 松手后吸附到最近的屏幕角落
                    if (getLeft() < screenWidth / 2) {
                        // The side is judged from the left edge and the half from the top edge,
                        // not the centre. On a 1080 px wide screen, a view with left 500 snaps
                        // left even when most of it lies beyond 540.
                        if (getTop() < screenHeight / 2) {
                            layout(0, 0, getWidth(), getHeight())
                            lastPosition = 1
                        } else {
                            // Pinned to the bottom-left corner with its current size, so a snap
                            // never resizes the view.
                            layout(0, screenHeight - getHeight(), getWidth(), screenHeight)
                            lastPosition = 2
                        }
                    } else {
                        if (getTop() < screenHeight / 2) {
                            layout(screenWidth - getWidth(), 0, screenWidth, getHeight())
                            lastPosition = 3
                        } else {
                            layout(
                                screenWidth - getWidth(),
                                screenHeight - getHeight(),
                                screenWidth,
                                screenHeight
                            )
                            lastPosition = 4
                        }
                    }
                    // Cleared for both release and cancel, after the snap has been applied.
                    isPressed = false
                }

                else -> {}
            }
            true
        } else {
            false
        }
    }

    // 获取时间
    private fun getHourAndMinute(): String {
        // 24-hour hours and minutes.
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
    }

    // 获取归属地（若为空，返回默认文案）
    private fun getLocalNotNull(): String {
        // A null or empty province gives the default text 我在这里哦. Otherwise province and city are
        // joined with a middle dot, and a null city appears as the text null.
        return if (TextUtils.isEmpty(weatherInfos?.province)) "我在这里哦" else "${(weatherInfos?.province)}·${(weatherInfos?.city)}"
    }


    // 获取月日
    private fun getMD(): String {
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat("MM/dd"))
    }

    // 获取星期
    private fun getWeekOfDay(): String {
        // Rewrites 周 to 星期, so a weekday such as 周一 is shown as 星期一; text that already uses 星期 is
        // left unchanged.
        return TimeUtils.getChineseWeek(TimeUtils.getNowDate()).replace("周", "星期")
    }

    // 获取年月日
    private fun getYMD(): String {
        // Four-digit year, two-digit month and two-digit day joined by hyphens.
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    }
}
