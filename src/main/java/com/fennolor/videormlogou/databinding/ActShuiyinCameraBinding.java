/*
 * Holds eleven views of a camera layout as final fields filled once by the constructor. These are
 * an overlay view, a CameraX PreviewView and its container, two images, two labels and four
 * divider views. It declares no bindable variable and passes zero observable slots to
 * ViewDataBinding, so nothing in it reacts to data changes. Callers reach the views directly
 * through these fields.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class ActShuiyinCameraBinding extends ViewDataBinding {
    @NonNull
    public final View overlayView;
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View fourthDivider;

    public ActShuiyinCameraBinding(Object _bindingComponent, View _root,
        View overlayView, PreviewView cameraPreview, FrameLayout previewContainer,
        ImageView firstImage, ImageView secondImage, View firstDivider, TextView firstLabel,
        View secondDivider, TextView secondLabel, View thirdDivider, View fourthDivider) {
        // The 0 tells the parent there are no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.overlayView = overlayView;
        this.cameraPreview = cameraPreview;
        this.previewContainer = previewContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstDivider = firstDivider;
        this.firstLabel = firstLabel;
        this.secondDivider = secondDivider;
        this.secondLabel = secondLabel;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }
}
