package com.fennolor.videormlogou.util

import android.app.Activity
import android.graphics.Rect

/**
 * Tells when the soft keyboard opens or closes over an activity, with its height in pixels.
 */
object SoftKeyBoardListener {

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
        val rootView = activity.window.decorView
        var visibleHeight = 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val height = r.height()
            when {
                visibleHeight == 0 -> visibleHeight = height
                // a change of more than 200 px is the keyboard, smaller ones are bars
                visibleHeight - height > 200 -> {
                    listener.keyBoardShow(visibleHeight - height)
                    visibleHeight = height
                }
                height - visibleHeight > 200 -> {
                    listener.keyBoardHide(height - visibleHeight)
                    visibleHeight = height
                }
            }
        }
    }
}
