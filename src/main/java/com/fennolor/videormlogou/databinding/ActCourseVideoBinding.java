package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.widget.EgVideoView;

/**
 * Holds the course video screen. It has no variables, so all seven views are only looked up and
 * never filled.
 */
public abstract class ActCourseVideoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EgVideoView videoView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLecture;

  @NonNull
  public final TextView tvTitle;

  public ActCourseVideoBinding(Object _bindingComponent, View _root,
      ConstraintLayout cl, ImageView ivBack, EgVideoView videoView, ImageView ivPlay,
      RecyclerView rv, TextView tvLecture, TextView tvTitle) {
    // 0 observable slots: no field of this layout is watched.
    super(_bindingComponent, _root, 0);
    this.cl = cl;
    this.ivBack = ivBack;
    this.videoView = videoView;
    this.ivPlay = ivPlay;
    this.rv = rv;
    this.tvLecture = tvLecture;
    this.tvTitle = tvTitle;
  }
}
