/*
 * Holds typed references to one layout's bottom tab view and its ViewPager2, so screen code can
 * reach them without findViewById. The concrete subclass finds the views, and this constructor
 * only stores them.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.videormlogou.widget.BottomTabView;

public abstract class ActMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomTabView bottomTabView;
    @NonNull
    public final ViewPager2 viewPager;

    protected ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomTabView bottomTabView,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTabView = bottomTabView;
        this.viewPager = viewPager;
    }
}
