/*
 * Holds the views of a voice-choosing screen, an EgAudioPlayer, a TabLayout and a ViewPager2, for
 * a subclass to implement. It keeps no view model field and declares an abstract refresh.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.videormlogou.widget.EgAudioPlayer;
import com.google.android.material.tabs.TabLayout;

public abstract class ActChooseVoiceBinding extends ViewDataBinding {

  @NonNull
  public final EgAudioPlayer audioPlayer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActChooseVoiceBinding(Object _bindingComponent, View _root,
      EgAudioPlayer audioPlayer, TabLayout tabLayout, ViewPager2 viewPager) {
    // Zero listener slots are reserved, because this binding registers no observable fields.
    super(_bindingComponent, _root, 0);
    this.audioPlayer = audioPlayer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void refresh();
}
