/*
 * Binding base for a test layout that exposes no views and no variables, with zero observable
 * slots.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActTestBinding extends ViewDataBinding {
    public ActTestBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
}
