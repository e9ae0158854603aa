/*
 * Shows or hides the video list's empty-state text and layout together, so the two views always
 * share one visibility, VISIBLE or GONE.
 */
package com.fennolor.videormlogou.frm

import android.view.View
import com.fennolor.videormlogou.databinding.FmVideoListBinding

internal fun LocalVideoListFM.setEmptyViewsVisible(show: Boolean) {
    (selfVB as FmVideoListBinding).apply {
        if (!show) {
            tvEmpty.visibility = View.GONE
            layoutEmpty.visibility = View.GONE
        } else {
            tvEmpty.visibility = View.VISIBLE
            layoutEmpty.visibility = View.VISIBLE
        }
    }
}
