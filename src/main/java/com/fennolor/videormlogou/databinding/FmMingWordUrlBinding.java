/*
 * Holds the four view references of a layout and the MganWordUrlVM it binds. The views are fixed
 * in the constructor. The view model is stored by the subclass's setVm and returned by getVm.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.MganWordUrlVM;

public abstract class FmMingWordUrlBinding extends ViewDataBinding {
    @NonNull
    public final EditText etUrl;
    @NonNull
    public final TextView tvClearPast;
    @NonNull
    public final TextView tvCheck;
    @NonNull
    public final TextView tvResultTitle;

    /**
     * Null until setVm runs. The subclass's etUrl listener reads it whenever the user edits the
     * text.
     */
    @Bindable
    protected MganWordUrlVM mVm;

    protected FmMingWordUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etUrl,
        TextView tvClearPast,
        TextView tvCheck,
        TextView tvResultTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUrl = etUrl;
        this.tvClearPast = tvClearPast;
        this.tvCheck = tvCheck;
        this.tvResultTitle = tvResultTitle;
    }

    public abstract void setVm(@Nullable MganWordUrlVM vm);

    @Nullable
    public MganWordUrlVM getVm() {
        return mVm;
    }
}
