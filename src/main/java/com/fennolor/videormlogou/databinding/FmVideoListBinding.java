/*
 * Holds the three views of a video list screen: a select-file text, a no-video placeholder layout
 * and the RecyclerView. No variable is bound, so the constructor only passes the slot count up and
 * stores the views.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FmVideoListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSelectVideoFile;
    @NonNull
    public final LinearLayout noVideoFilter;
    @NonNull
    public final RecyclerView rvVideoList;

    protected FmVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvSelectVideoFile,
        LinearLayout noVideoFilter,
        RecyclerView rvVideoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSelectVideoFile = tvSelectVideoFile;
        this.noVideoFilter = noVideoFilter;
        this.rvVideoList = rvVideoList;
    }
}
