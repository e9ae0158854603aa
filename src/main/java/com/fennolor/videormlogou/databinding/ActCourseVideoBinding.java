/*
 * Holds the views of a course video screen: a root ConstraintLayout, an EgVideoView, a playlist
 * RecyclerView, back and drag image views, and title and time text views. It has no bindable
 * variable and passes zero observable-field slots to ViewDataBinding. It serves only as typed
 * access to these views.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.widget.EgVideoView;

public abstract class ActCourseVideoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final EgVideoView egVideoView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPlayList;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public ActCourseVideoBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView dragHandle, EgVideoView egVideoView, ImageView ivBack,
      RecyclerView rvPlayList, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.dragHandle = dragHandle;
    this.egVideoView = egVideoView;
    this.ivBack = ivBack;
    this.rvPlayList = rvPlayList;
    this.timeText = timeText;
    this.titleText = titleText;
  }
}
