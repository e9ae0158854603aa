/*
 * Declares the fields of a binding with two TextViews and a bindable ContactActVM; subclasses
 * supply setVm.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.ContactActVM;

public abstract class ActServiceBinding extends ViewDataBinding {
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final TextView nameView;

    @Bindable
    protected ContactActVM mVm;

    protected ActServiceBinding(Object _bindingComponent, View _root, TextView phoneView,
        TextView nameView) {
        // Fixes the local field count at 2 here rather than taking it as a parameter, which gives
        // subclasses two listener slots.
        super(_bindingComponent, _root, 2);
        this.phoneView = phoneView;
        this.nameView = nameView;
    }

    public abstract void setVm(@Nullable ContactActVM vm);
}
