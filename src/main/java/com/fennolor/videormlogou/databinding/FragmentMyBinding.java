/*
 * Holds the RecyclerView of a "my" page, and fixes the listener slot count at 0 instead of taking
 * it from the caller.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMyBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMy;

    protected FragmentMyBinding(Object _bindingComponent, View _root, RecyclerView rvMy) {
        super(_bindingComponent, _root, 0);
        this.rvMy = rvMy;
    }
}
