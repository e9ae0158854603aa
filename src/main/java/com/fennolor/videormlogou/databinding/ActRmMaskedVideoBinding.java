/*
 * Keeps final references to the four views of one layout (a FrameLayout, an EgVideoView, a
 * MaskedView and a TextView), so callers can use them as fields instead of looking them up by id.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.widget.EgVideoView;
import com.fennolor.videormlogou.widget.MaskedView;

public abstract class ActRmMaskedVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout videoArea;
    @NonNull
    public final EgVideoView egVideoView;
    @NonNull
    public final MaskedView maskedView;
    @NonNull
    public final TextView tvFinin;

    /**
     * Subclasses find these views and pass them in. The local field count goes unchanged to
     * ViewDataBinding, which uses it to size its listener slots.
     */
    protected ActRmMaskedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout videoArea,
        EgVideoView egVideoView,
        MaskedView maskedView,
        TextView tvFinin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoArea = videoArea;
        this.egVideoView = egVideoView;
        this.maskedView = maskedView;
        this.tvFinin = tvFinin;
    }
}
