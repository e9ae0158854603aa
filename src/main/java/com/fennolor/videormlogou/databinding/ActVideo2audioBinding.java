/*
 * Keeps final references to an EgAudioViewAli, a RecyclerView and two TextViews. It also holds a
 * bindable Video2AudioActVM that subclasses store through setVm and callers read back with getVm.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.vm.Video2AudioActVM;
import com.fennolor.videormlogou.widget.EgAudioViewAli;

public abstract class ActVideo2audioBinding extends ViewDataBinding {
    @NonNull
    public final EgAudioViewAli audioView;
    @NonNull
    public final RecyclerView rvAudioVisualization;
    @NonNull
    public final TextView tvSaveAudio;
    @NonNull
    public final TextView tvAudio2Word;

    /**
     * Marked bindable so changes to it can be reported under BR.vm; it stays null until a subclass
     * stores a model.
     */
    @Bindable
    protected Video2AudioActVM mVm;

    protected ActVideo2audioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EgAudioViewAli audioView,
        RecyclerView rvAudioVisualization,
        TextView tvSaveAudio,
        TextView tvAudio2Word) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioView = audioView;
        this.rvAudioVisualization = rvAudioVisualization;
        this.tvSaveAudio = tvSaveAudio;
        this.tvAudio2Word = tvAudio2Word;
    }

    public abstract void setVm(@Nullable Video2AudioActVM vm);

    /**
     * Returns whatever model was last stored, which may be null.
     */
    @Nullable
    public Video2AudioActVM getVm() {
        return mVm;
    }
}
