/*
 * Declares a binding for a layout with two EditTexts, a word-count label, a highlight label, and
 * clear, fetch and extract controls, held as eight public final fields. It also holds one bindable
 * DSPUrlWordExtractVM that the subclass sets through setVm.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.DSPUrlWordExtractVM;

public abstract class FmDspUrlWordExtractBinding extends ViewDataBinding {
    @NonNull
    public final EditText etUrl;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final TextView tvWordCount;
    @NonNull
    public final TextView tvHighlight;
    @NonNull
    public final TextView tvClearPast;
    @NonNull
    public final View viewGetUrlClick;
    @NonNull
    public final TextView tvGetVideoUrl;
    @NonNull
    public final TextView tvGetExtractWord;

    /**
     * May be null until setVm is called. The subclass reads it on each binding pass and in its
     * text listener.
     */
    @Bindable
    protected DSPUrlWordExtractVM mVm;

    /**
     * The eight views come in the order of the subclass's id slots 1 through 8.
     */
    protected FmDspUrlWordExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etUrl,
        EditText etInput,
        TextView tvWordCount,
        TextView tvHighlight,
        TextView tvClearPast,
        View viewGetUrlClick,
        TextView tvGetVideoUrl,
        TextView tvGetExtractWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUrl = etUrl;
        this.etInput = etInput;
        this.tvWordCount = tvWordCount;
        this.tvHighlight = tvHighlight;
        this.tvClearPast = tvClearPast;
        this.viewGetUrlClick = viewGetUrlClick;
        this.tvGetVideoUrl = tvGetVideoUrl;
        this.tvGetExtractWord = tvGetExtractWord;
    }

    public abstract void setVm(@Nullable DSPUrlWordExtractVM vm);

    @Nullable
    public DSPUrlWordExtractVM getVm() {
        // Returns whatever setVm last stored, possibly null.
        return mVm;
    }
}
