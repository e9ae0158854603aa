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

/**
 * Holder for the text-to-audio layout. The 1 passed to super is the single observable slot, used
 * for vm.loading.
 */
public abstract class ActText2AudioBinding extends ViewDataBinding {
    @NonNull
    public final EgAudioPlayer audioPlayer;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;

    @Bindable
    public Text2AudioActVM mVm;

    /**
     * Arguments are assigned in order. The three labels share TextView, so a swapped argument
     * still compiles.
     */
    public ActText2AudioBinding(Object _bindingComponent, View _root,
        EgAudioPlayer audioPlayer, EditText inputText, ImageView iconView, RecyclerView listView,
        View divider, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        super(_bindingComponent, _root, 1);
        this.audioPlayer = audioPlayer;
        this.inputText = inputText;
        this.iconView = iconView;
        this.listView = listView;
        this.divider = divider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public abstract void setVm(@Nullable Text2AudioActVM Vm);
}
