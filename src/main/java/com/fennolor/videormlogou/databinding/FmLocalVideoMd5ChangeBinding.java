/*
 * Holds the ten view references of a layout and the LocalVideoMd5VM it displays. The views are set
 * once in the constructor. The view model lives in a protected field that the subclass's
 * setViewModel writes and getViewModel returns. Nothing here reads the view model's values; the
 * subclass decides which views show them.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.LocalVideoMd5VM;
import com.fennolor.videormlogou.widget.EgVideoView;

public abstract class FmLocalVideoMd5ChangeBinding extends ViewDataBinding {
    @NonNull
    public final View view8;
    @NonNull
    public final TextView tvChoose;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final View loadingView;
    @NonNull
    public final EgVideoView egVideoView;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView tvRechoose;
    @NonNull
    public final TextView tvFunclick;
    @NonNull
    public final View viewGetUrlClick;

    /**
     * Null until setViewModel is called, and setViewModel raises BR.vm after writing it. The
     * subclass reads it on each binding pass to fetch the two observable text fields.
     */
    @Bindable
    protected LocalVideoMd5VM mViewModel;

    /**
     * _localFieldCount goes to the base class and sizes its table of observed fields. The view
     * arguments must arrive in the order of the subclass's index table, view8 first and
     * viewGetUrlClick last.
     */
    protected FmLocalVideoMd5ChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View view8,
        TextView tvChoose,
        LinearLayout emptyView,
        View loadingView,
        EgVideoView egVideoView,
        LinearLayout resultLayout,
        LinearLayout actionLayout,
        TextView tvRechoose,
        TextView tvFunclick,
        View viewGetUrlClick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view8 = view8;
        this.tvChoose = tvChoose;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.egVideoView = egVideoView;
        this.resultLayout = resultLayout;
        this.actionLayout = actionLayout;
        this.tvRechoose = tvRechoose;
        this.tvFunclick = tvFunclick;
        this.viewGetUrlClick = viewGetUrlClick;
    }

    /**
     * The subclass stores the value, marks the bindings dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LocalVideoMd5VM viewModel);

    @Nullable
    public LocalVideoMd5VM getViewModel() {
        return mViewModel;
    }
}
