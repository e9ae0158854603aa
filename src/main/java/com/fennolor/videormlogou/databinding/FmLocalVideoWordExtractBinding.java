/*
 * Holds the eight view references of a layout together with the LocalVideoWordExtractVM it
 * displays. The views are fixed in the constructor. The view model sits in a protected @Bindable
 * field that only the subclass's setVm writes and getVm returns.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.LocalVideoWordExtractVM;
import com.fennolor.videormlogou.widget.EgVideoView;

public abstract class FmLocalVideoWordExtractBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view8;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final View videoPlaceholder;
    @NonNull
    public final EgVideoView egVideoView;
    @NonNull
    public final TextView tvSelectVideo;
    @NonNull
    public final TextView tvChooseVideo;
    @NonNull
    public final TextView tvCopyText;

    /**
     * Null until setVm runs. The subclass reads it on every binding pass to fetch selectVideoText.
     */
    @Bindable
    protected LocalVideoWordExtractVM mVm;

    /**
     * The view arguments must arrive in the order the subclass lists its indices, tvTitle first
     * and tvCopyText last.
     */
    protected FmLocalVideoWordExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle,
        View view8,
        LinearLayout emptyView,
        View videoPlaceholder,
        EgVideoView egVideoView,
        TextView tvSelectVideo,
        TextView tvChooseVideo,
        TextView tvCopyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.view8 = view8;
        this.emptyView = emptyView;
        this.videoPlaceholder = videoPlaceholder;
        this.egVideoView = egVideoView;
        this.tvSelectVideo = tvSelectVideo;
        this.tvChooseVideo = tvChooseVideo;
        this.tvCopyText = tvCopyText;
    }

    /**
     * The subclass records a dirty bit and schedules a rebind along with storing the value.
     */
    public abstract void setVm(@Nullable LocalVideoWordExtractVM vm);

    @Nullable
    public LocalVideoWordExtractVM getVm() {
        return mVm;
    }
}
