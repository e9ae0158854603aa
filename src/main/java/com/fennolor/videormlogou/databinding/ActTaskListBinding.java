/*
 * Holds the views of a task list layout as final fields set once by the constructor: a title and a
 * subtitle text view, a ViewPager2 and four divider views. No bindable variable is declared and
 * the parent is given zero observable slots. The views are therefore driven by code that uses
 * these fields rather than by bindings.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActTaskListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View fourthDivider;

    public ActTaskListBinding(Object _bindingComponent, View _root,
        TextView titleView, TextView subtitleView, View firstDivider, View secondDivider,
        ViewPager2 pager, View thirdDivider, View fourthDivider) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.pager = pager;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }
}
