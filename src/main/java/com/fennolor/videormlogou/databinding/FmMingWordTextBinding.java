/*
 * Holds the four view references of a layout and the MganWordTxVM it binds. The views are fixed at
 * construction. The view model is written only by the subclass's setVm and read by getVm and by
 * the subclass's text listener.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.MganWordTxVM;

public abstract class FmMingWordTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText etText;
    @NonNull
    public final TextView tvClearPast;
    @NonNull
    public final TextView tvCheck;

    /**
     * Null until setVm is called. The subclass's inverse listener reads it at each text edit.
     */
    @Bindable
    protected MganWordTxVM mVm;

    protected FmMingWordTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle,
        EditText etText,
        TextView tvClearPast,
        TextView tvCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.etText = etText;
        this.tvClearPast = tvClearPast;
        this.tvCheck = tvCheck;
    }

    public abstract void setVm(@Nullable MganWordTxVM vm);

    @Nullable
    public MganWordTxVM getVm() {
        return mVm;
    }
}
