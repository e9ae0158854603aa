/*
 * Holds the two views of the home screen, a banner image and a RecyclerView of functions, so
 * callers can configure them directly. No bound variable is declared.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHomeBanner;
    @NonNull
    public final RecyclerView rvHomeFuncs;

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivHomeBanner,
        RecyclerView rvHomeFuncs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeBanner = ivHomeBanner;
        this.rvHomeFuncs = rvHomeFuncs;
    }
}
