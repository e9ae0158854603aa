/*
 * Edits are staged in one ConstraintSet and reach the layout only on commit; begin must come
 * first, since it copies the layout's current constraints.
 */
package com.fennolor.videormlogou.util

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Changes the constraints of a ConstraintLayout's children in code: begin(), the changes, commit().
 */
class ConstraintSetUtil(private val layout: ConstraintLayout) {

    private val set = ConstraintSet()

    fun begin(): ConstraintSetUtil {
        // Replaces anything staged earlier with the children's present constraints.
        set.clone(layout)
        return this
    }

    fun clear(viewId: Int): ConstraintSetUtil {
        set.clear(viewId)
        return this
    }

    fun Bottom_toTopOf(viewId: Int, anchorId: Int): ConstraintSetUtil {
        set.connect(viewId, ConstraintSet.BOTTOM, anchorId, ConstraintSet.TOP)
        return this
    }

    fun Start_toEndof(viewId: Int, anchorId: Int): ConstraintSetUtil {
        set.connect(viewId, ConstraintSet.START, anchorId, ConstraintSet.END)
        return this
    }

    fun commit() {
        // Applies every staged constraint to the children at once.
        set.applyTo(layout)
    }
}
