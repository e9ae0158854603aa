package com.fennolor.videormlogou.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * The box the user drags over the part of the video to erase. RmMaskedVideoAct bounds it to the
 * video area through limitRight and limitHeight and reads its left, top, width and height.
 */
class MaskedView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var limitRight = 0
    var limitHeight = 0
    private var lastX = 0f
    private var lastY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val maxLeft = (if (limitRight > 0) limitRight else (parent as View).width) - width
                val maxTop = (if (limitHeight > 0) limitHeight else (parent as View).height) - height
                val l = (left + (event.rawX - lastX).toInt()).coerceIn(0, maxOf(0, maxLeft))
                val t = (top + (event.rawY - lastY).toInt()).coerceIn(0, maxOf(0, maxTop))
                // kept in the margins too, so the box stays where it was dragged when its parent lays out again
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply { leftMargin = l; topMargin = t }
                layout(l, t, l + width, t + height)
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        return true
    }
}
