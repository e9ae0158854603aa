/*
 * Holds the views of a two-tab screen: for each tab a text, an indicator and a click area, plus
 * the ViewPager2 the tabs switch. The concrete subclass finds the views and passes them to the
 * constructor, which stores each once in a final field.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActExtractWordBinding extends ViewDataBinding {
    @NonNull
    public final TextView urlTabText;
    @NonNull
    public final View urlTabIndicator;
    @NonNull
    public final View viewUrlClick;
    @NonNull
    public final TextView localTabText;
    @NonNull
    public final View localTabIndicator;
    @NonNull
    public final View viewLocaClick;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, as this layout
     * observes nothing.
     */
    protected ActExtractWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView urlTabText,
        View urlTabIndicator,
        View viewUrlClick,
        TextView localTabText,
        View localTabIndicator,
        View viewLocaClick,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.urlTabText = urlTabText;
        this.urlTabIndicator = urlTabIndicator;
        this.viewUrlClick = viewUrlClick;
        this.localTabText = localTabText;
        this.localTabIndicator = localTabIndicator;
        this.viewLocaClick = viewLocaClick;
        this.viewPager = viewPager;
    }
}
