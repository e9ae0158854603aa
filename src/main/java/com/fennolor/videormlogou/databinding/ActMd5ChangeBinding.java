/*
 * Exposes nine views of one layout as final typed fields: three TextViews, five plain Views and a
 * ViewPager2. The constructor stores each argument in the field of the same name. Its parameter
 * order must therefore match the order in which the subclass passes the views.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActMd5ChangeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvUrl;
    @NonNull
    public final View lineUrl;
    @NonNull
    public final View viewUrlClick;
    @NonNull
    public final TextView tvLocal;
    @NonNull
    public final View lineLocal;
    @NonNull
    public final View viewLocaClick;
    @NonNull
    public final TextView tvLoca;
    @NonNull
    public final View lineLoca;
    @NonNull
    public final ViewPager2 viewPager;

    protected ActMd5ChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvUrl,
        View lineUrl,
        View viewUrlClick,
        TextView tvLocal,
        View lineLocal,
        View viewLocaClick,
        TextView tvLoca,
        View lineLoca,
        ViewPager2 viewPager) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observer slots with it; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUrl = tvUrl;
        this.lineUrl = lineUrl;
        this.viewUrlClick = viewUrlClick;
        this.tvLocal = tvLocal;
        this.lineLocal = lineLocal;
        this.viewLocaClick = viewLocaClick;
        this.tvLoca = tvLoca;
        this.lineLoca = lineLoca;
        this.viewPager = viewPager;
    }
}
