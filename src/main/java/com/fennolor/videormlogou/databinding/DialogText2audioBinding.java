/*
 * Declares a binding with no view fields or variables of its own; the constructor only hands its
 * arguments to ViewDataBinding.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogText2audioBinding extends ViewDataBinding {

    protected DialogText2audioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
