/*
 * Declares a binding for a layout that holds a TitleBar and a FrameLayout. A subclass finds both
 * views and passes them to this constructor, which keeps them as public final fields.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.widget.TitleBar;

public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final FrameLayout container;

    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBar titleBar,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.container = container;
    }
}
