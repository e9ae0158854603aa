/*
 * Declares a binding for a layout with a URL EditText, clear and fetch controls, tip and result
 * layouts, an EgVideoView, a download label and a RecyclerView, all held as public final fields.
 * It also holds one bindable FrmUrlMd5ChangeVM. The subclass supplies the views from its id lookup
 * and implements setVm, which stores the view model and schedules a rebind.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.vm.FrmUrlMd5ChangeVM;
import com.fennolor.videormlogou.widget.EgVideoView;

public abstract class FmChangeMd5OfUrlBinding extends ViewDataBinding {
    @NonNull
    public final EditText etUrl;
    @NonNull
    public final TextView tvClearPast;
    @NonNull
    public final View viewGetUrlClick;
    @NonNull
    public final TextView tvGetVideoUrl;
    @NonNull
    public final LinearLayout tipLayout;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final EgVideoView egVideoView;
    @NonNull
    public final TextView tvDownLoadNewMd5Video;
    @NonNull
    public final RecyclerView rvAllSupport;

    /**
     * This field is written only by the subclass's setVm. While it is null, the subclass's pass
     * gives the bound texts null values.
     */
    @Bindable
    protected FrmUrlMd5ChangeVM mVm;

    /**
     * The nine views arrive in the same order as the subclass's id slots 1 through 9.
     */
    protected FmChangeMd5OfUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etUrl,
        TextView tvClearPast,
        View viewGetUrlClick,
        TextView tvGetVideoUrl,
        LinearLayout tipLayout,
        LinearLayout resultLayout,
        EgVideoView egVideoView,
        TextView tvDownLoadNewMd5Video,
        RecyclerView rvAllSupport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUrl = etUrl;
        this.tvClearPast = tvClearPast;
        this.viewGetUrlClick = viewGetUrlClick;
        this.tvGetVideoUrl = tvGetVideoUrl;
        this.tipLayout = tipLayout;
        this.resultLayout = resultLayout;
        this.egVideoView = egVideoView;
        this.tvDownLoadNewMd5Video = tvDownLoadNewMd5Video;
        this.rvAllSupport = rvAllSupport;
    }

    public abstract void setVm(@Nullable FrmUrlMd5ChangeVM vm);

    /**
     * Returns the view model from the last setVm call, or null if setVm has not been called.
     */
    @Nullable
    public FrmUrlMd5ChangeVM getVm() {
        return mVm;
    }
}
