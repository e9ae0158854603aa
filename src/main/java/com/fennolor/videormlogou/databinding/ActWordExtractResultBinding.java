/*
 * Keeps final references to six views of a result layout: five TextViews and a LinearLayout named
 * layoutVipTip. It also holds a bindable WordResultVM that subclasses store through setVm and
 * getVm returns.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.WordResultVM;

public abstract class ActWordExtractResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final LinearLayout layoutVipTip;
    @NonNull
    public final TextView tvVipTip;
    @NonNull
    public final TextView tvCopyText;
    @NonNull
    public final TextView tvExportTx;
    @NonNull
    public final TextView tvCheckResult;

    /**
     * Null until a subclass stores a model; marked bindable so changes can be reported under
     * BR.vm.
     */
    @Bindable
    protected WordResultVM mVm;

    /**
     * Views arrive in the subclass's slot order. The local field count tells ViewDataBinding how
     * many observables it may watch.
     */
    protected ActWordExtractResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvResult,
        LinearLayout layoutVipTip,
        TextView tvVipTip,
        TextView tvCopyText,
        TextView tvExportTx,
        TextView tvCheckResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvResult = tvResult;
        this.layoutVipTip = layoutVipTip;
        this.tvVipTip = tvVipTip;
        this.tvCopyText = tvCopyText;
        this.tvExportTx = tvExportTx;
        this.tvCheckResult = tvCheckResult;
    }

    public abstract void setVm(@Nullable WordResultVM vm);

    @Nullable
    public WordResultVM getVm() {
        return mVm;
    }
}
