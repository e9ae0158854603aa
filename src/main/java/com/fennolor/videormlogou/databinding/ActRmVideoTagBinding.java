/*
 * Keeps a final reference to the layout's single mapped RecyclerView, rvAllSupper, which
 * subclasses look up and pass in; the local field count is forwarded to the base class unchanged.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActRmVideoTagBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvAllSupper;

    protected ActRmVideoTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvAllSupper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAllSupper = rvAllSupper;
    }
}
