package common

import android.view.View

/** Sets [listener] on every one of [views]; a null view is skipped. */
fun setClickListeners(listener: View.OnClickListener, vararg views: View?) {
    views.forEach { it?.setOnClickListener(listener) }
}
