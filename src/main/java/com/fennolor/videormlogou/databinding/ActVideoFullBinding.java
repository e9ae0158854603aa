/*
 * Keeps final references to the six views of one layout: a back click View, an EgVideoView, a
 * ViewPager2 named vpImages, a RecyclerView named rvIndicaters and two TextViews. Callers use them
 * as fields instead of id lookups.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.videormlogou.widget.EgVideoView;

public abstract class ActVideoFullBinding extends ViewDataBinding {
    @NonNull
    public final View viewBackClick;
    @NonNull
    public final EgVideoView egVideoView;
    @NonNull
    public final ViewPager2 vpImages;
    @NonNull
    public final RecyclerView rvIndicaters;
    @NonNull
    public final TextView tvCopyUrl;
    @NonNull
    public final TextView tvDownloadVideo;

    /**
     * Subclasses pass the views in the slot order of their mapped array; the local field count is
     * forwarded unchanged.
     */
    protected ActVideoFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View viewBackClick,
        EgVideoView egVideoView,
        ViewPager2 vpImages,
        RecyclerView rvIndicaters,
        TextView tvCopyUrl,
        TextView tvDownloadVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewBackClick = viewBackClick;
        this.egVideoView = egVideoView;
        this.vpImages = vpImages;
        this.rvIndicaters = rvIndicaters;
        this.tvCopyUrl = tvCopyUrl;
        this.tvDownloadVideo = tvDownloadVideo;
    }
}
