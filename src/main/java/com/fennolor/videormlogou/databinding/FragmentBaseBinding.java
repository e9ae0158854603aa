/*
 * Holds the FrameLayout container of a base fragment layout and passes the listener slot count on
 * to ViewDataBinding unchanged.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
