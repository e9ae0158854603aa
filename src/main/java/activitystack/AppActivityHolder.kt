package activitystack

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.fennolor.videormlogou.MainActivity

/** The app's activity stack: its main screen, which runs the queued tasks, and the screen on top. */
object AppActivityHolder {
    fun currentActivity(): Activity? = ActivityUtils.getActivityList().firstOrNull { it is MainActivity }

    /** The screen the user sees. */
    fun topActivity(): Activity? = ActivityUtils.getTopActivity()
}
