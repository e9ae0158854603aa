/*
 * Base binding type for a layout with no named child views or variables; it only passes the root
 * to ViewDataBinding.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActMd5IntroBinding extends ViewDataBinding {

    protected ActMd5IntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
