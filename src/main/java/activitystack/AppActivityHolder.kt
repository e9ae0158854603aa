package activitystack

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/** The app's activity stack: the activity on top of it. */
object AppActivityHolder {
    fun currentActivity(): Activity? = ActivityUtils.getTopActivity()
}
