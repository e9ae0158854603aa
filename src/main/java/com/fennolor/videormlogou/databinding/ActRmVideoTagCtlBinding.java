/*
 * Keeps final references to a two-tab header and a ViewPager2. Each of the Url and Local tabs has
 * a TextView, a line View and a separate click View, so callers reach all seven views as fields.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActRmVideoTagCtlBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvUrlTab;
    @NonNull
    public final View lineUrl;
    @NonNull
    public final View viewUrlClick;
    @NonNull
    public final TextView tvLocalTab;
    @NonNull
    public final View lineLocal;
    @NonNull
    public final View viewLocaClick;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The seven views arrive in the order the subclass casts them from its mapped array. The local
     * field count passes to ViewDataBinding unchanged.
     */
    protected ActRmVideoTagCtlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvUrlTab,
        View lineUrl,
        View viewUrlClick,
        TextView tvLocalTab,
        View lineLocal,
        View viewLocaClick,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUrlTab = tvUrlTab;
        this.lineUrl = lineUrl;
        this.viewUrlClick = viewUrlClick;
        this.tvLocalTab = tvLocalTab;
        this.lineLocal = lineLocal;
        this.viewLocaClick = viewLocaClick;
        this.viewPager = viewPager;
    }
}
