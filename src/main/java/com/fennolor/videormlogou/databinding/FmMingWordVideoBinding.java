/*
 * Holds the five views of a video-selection screen together with the MganWordVideoVM bound to
 * them. The constructor only passes the slot count up and stores the views it is given. How a new
 * vm is stored and pushed to the views is left to setVm in the implementing class, while getVm
 * returns whatever mVm last held, which is null before any vm is set.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.MganWordVideoVM;
import com.fennolor.videormlogou.widget.EgVideoView;

public abstract class FmMingWordVideoBinding extends ViewDataBinding {
    @NonNull
    public final View view8;
    @NonNull
    public final TextView tvChooseVideo;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final EgVideoView egVideoView;
    @NonNull
    public final TextView tvResultTitle;

    @Bindable
    protected MganWordVideoVM mVm;

    protected FmMingWordVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View view8,
        TextView tvChooseVideo,
        LinearLayout layoutEmpty,
        EgVideoView egVideoView,
        TextView tvResultTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view8 = view8;
        this.tvChooseVideo = tvChooseVideo;
        this.layoutEmpty = layoutEmpty;
        this.egVideoView = egVideoView;
        this.tvResultTitle = tvResultTitle;
    }

    /**
     * Implementations must write the new vm into mVm, because getVm reads only that field.
     */
    public abstract void setVm(@Nullable MganWordVideoVM vm);

    @Nullable
    public MganWordVideoVM getVm() {
        return mVm;
    }
}
