/*
 * Declares typed fields for seven views of one layout (three TextViews, three plain Views and a
 * ViewPager2) plus a bindable MganWordVM slot. The views are fixed at construction. The view model
 * is set through the abstract setVm, which the subclass implements to record the change and
 * schedule a rebind. getVm reads the view model back.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.videormlogou.vm.MganWordVM;

public abstract class ActMganWordBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvUrl;
    @NonNull
    public final View viewUrlClick;
    @NonNull
    public final TextView tvLocalVideo;
    @NonNull
    public final View viewLocalVideoClick;
    @NonNull
    public final TextView tvLocalText;
    @NonNull
    public final View viewLocaTextClick;
    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    protected MganWordVM mVm;

    protected ActMganWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvUrl,
        View viewUrlClick,
        TextView tvLocalVideo,
        View viewLocalVideoClick,
        TextView tvLocalText,
        View viewLocaTextClick,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUrl = tvUrl;
        this.viewUrlClick = viewUrlClick;
        this.tvLocalVideo = tvLocalVideo;
        this.viewLocalVideoClick = viewLocalVideoClick;
        this.tvLocalText = tvLocalText;
        this.viewLocaTextClick = viewLocaTextClick;
        this.viewPager = viewPager;
    }

    public abstract void setVm(@Nullable MganWordVM vm);

    @Nullable
    public MganWordVM getVm() {
        return mVm;
    }
}
