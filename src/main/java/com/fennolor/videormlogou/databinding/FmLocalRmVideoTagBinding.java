/*
 * Declares the two view references of a layout that has no bound variables; both fields are set
 * once in the constructor, and the subclass fills in the binding logic.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FmLocalRmVideoTagBinding extends ViewDataBinding {
    @NonNull
    public final View view8;
    @NonNull
    public final TextView tvChooseVideo;

    protected FmLocalRmVideoTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View view8,
        TextView tvChooseVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view8 = view8;
        this.tvChooseVideo = tvChooseVideo;
    }
}
