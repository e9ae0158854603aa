/*
 * Abstract binding that exposes the layout's RecyclerView. Passing 0 to ViewDataBinding reserves
 * no observable field slots, so nothing is watched for changes.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRvBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentRvBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
