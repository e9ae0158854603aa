/*
 * Holds the URL box, clear and fetch controls of a video-link header, together with the
 * RmVideoTagVM bound to them. The constructor stores the four views it is handed, setVm is
 * supplied by the subclass, and getVm returns mVm as stored, which is null until a vm is set.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.frm.RmVideoTagVM;

public abstract class HeaderRmVideoTagBinding extends ViewDataBinding {
    @NonNull
    public final EditText etUrl;
    @NonNull
    public final TextView tvClearPast;
    @NonNull
    public final View viewGetUrlClick;
    @NonNull
    public final TextView tvGetVideoUrl;

    /**
     * Implementations of setVm must write here, because getVm reads only this field.
     */
    @Bindable
    protected RmVideoTagVM mVm;

    protected HeaderRmVideoTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etUrl,
        TextView tvClearPast,
        View viewGetUrlClick,
        TextView tvGetVideoUrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUrl = etUrl;
        this.tvClearPast = tvClearPast;
        this.viewGetUrlClick = viewGetUrlClick;
        this.tvGetVideoUrl = tvGetVideoUrl;
    }

    public abstract void setVm(@Nullable RmVideoTagVM vm);

    @Nullable
    public RmVideoTagVM getVm() {
        return mVm;
    }
}
