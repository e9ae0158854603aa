/*
 * Holds the views of a settings layout, an empty-state text view and a recycler view, plus the
 * bindable SettingActVM that the implementation class sets and reads. The parent is given one
 * observable slot, matching the single emptyViewVisible field the implementation watches.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.vm.SettingActVM;

public abstract class ActSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public SettingActVM mVm;

    public ActSettingBinding(Object _bindingComponent, View _root,
        TextView emptyView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable SettingActVM Vm);
}
