/*
 * Gives screen code direct typed access to seven views of one layout: four TextViews, a
 * RecyclerView, an ImageView and a nested ConstraintLayout. The constructor assigns each argument
 * to the field of the same name. Because the fields are final, the set of views cannot change
 * after construction.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActMultiHcBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRandomize;
    @NonNull
    public final TextView tbExport;
    @NonNull
    public final RecyclerView rvMainList;
    /**
     * A ConstraintLayout inside the layout, separate from the root, which is also cast to
     * ConstraintLayout by the subclass.
     */
    @NonNull
    public final ConstraintLayout clFackTouch;
    @NonNull
    public final ImageView ivImageV;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvDuration;

    protected ActMultiHcBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvRandomize,
        TextView tbExport,
        RecyclerView rvMainList,
        ConstraintLayout clFackTouch,
        ImageView ivImageV,
        TextView tvIndex,
        TextView tvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRandomize = tvRandomize;
        this.tbExport = tbExport;
        this.rvMainList = rvMainList;
        this.clFackTouch = clFackTouch;
        this.ivImageV = ivImageV;
        this.tvIndex = tvIndex;
        this.tvDuration = tvDuration;
    }
}
