/*
 * Holds the views of a text-to-audio layout together with the bindable Text2AudioActVM. The views
 * include an EgAudioPlayer, an input EditText, a recycler view and several text views, all set
 * once by the constructor. The vm field is written by the implementation's setVm and read back
 * through getVm. The parent is given one observable slot, for the single vm field the
 * implementation watches.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.vm.Text2AudioActVM;
import com.fennolor.videormlogou.widget.EgAudioPlayer;

public abstract class ActText2AudioBinding extends ViewDataBinding {
    @NonNull
    public final EgAudioPlayer audioPlayer;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvAudio2Word;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView text3;

    /**
     * Null until setVm is called, so getVm can return null.
     */
    @Bindable
    public Text2AudioActVM mVm;

    public ActText2AudioBinding(Object _bindingComponent, View _root,
        EgAudioPlayer audioPlayer, EditText inputText, ImageView iconView, RecyclerView recyclerView2,
        View divider, TextView tvAudio2Word, TextView secondLabel, TextView text3) {
        super(_bindingComponent, _root, 1);
        this.audioPlayer = audioPlayer;
        this.inputText = inputText;
        this.iconView = iconView;
        this.recyclerView2 = recyclerView2;
        this.divider = divider;
        this.tvAudio2Word = tvAudio2Word;
        this.secondLabel = secondLabel;
        this.text3 = text3;
    }

    public abstract void setVm(@Nullable Text2AudioActVM Vm);

    @Nullable
    public Text2AudioActVM getVm() {
        return mVm;
    }
}
