/*
 * Holds the two views of a course screen, a clickable buy image and the course RecyclerView, so
 * callers can set them up directly. No bound variable is declared.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCourseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBuyCourseClick;
    @NonNull
    public final RecyclerView rlCourseList;

    protected FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBuyCourseClick,
        RecyclerView rlCourseList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBuyCourseClick = ivBuyCourseClick;
        this.rlCourseList = rlCourseList;
    }
}
