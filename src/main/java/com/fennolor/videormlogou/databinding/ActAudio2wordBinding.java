/*
 * Holds the views of an audio-to-text screen, namely an EgAudioViewAli widget, several text views
 * and the bound Audio2WordActVM. A concrete subclass implements setViewModel and keeps some of
 * these views in sync with the view model.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.Audio2WordActVM;
import com.fennolor.videormlogou.widget.EgAudioViewAli;

public abstract class ActAudio2wordBinding extends ViewDataBinding {

  @NonNull
  public final EgAudioViewAli audioView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView titleTv;

  @Bindable
  public Audio2WordActVM mViewModel;

  public ActAudio2wordBinding(Object _bindingComponent, View _root,
      EgAudioViewAli audioView, TextView firstText, TextView secondText, TextView tvExport,
      TextView tvSave, TextView titleTv) {
    // The 2 reserves two observable-field listener slots, which the subclass uses for the input
    // text and the converting flag.
    super(_bindingComponent, _root, 2);
    this.audioView = audioView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tvExport = tvExport;
    this.tvSave = tvSave;
    this.titleTv = titleTv;
  }

  public abstract void setViewModel(@Nullable Audio2WordActVM viewModel);
}
