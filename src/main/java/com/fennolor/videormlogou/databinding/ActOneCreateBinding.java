/*
 * Holds seven views of one layout as final typed fields: two TextView and ImageView pairs, two
 * plain Views and a ViewPager2 named viewPage. The subclass resolves the views, and this
 * constructor copies them in parameter order. Any reordering of the parameters must be mirrored
 * where the subclass calls super.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActOneCreateBinding extends ViewDataBinding {
    @NonNull
    public final TextView localLeftTabText;
    @NonNull
    public final ImageView localLeftBottomImage;
    @NonNull
    public final View viewUrlClick;
    @NonNull
    public final TextView localRightTabText;
    @NonNull
    public final ImageView localRightBottomImage;
    @NonNull
    public final View viewLocaClick;
    @NonNull
    public final ViewPager2 viewPage;

    protected ActOneCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView localLeftTabText,
        ImageView localLeftBottomImage,
        View viewUrlClick,
        TextView localRightTabText,
        ImageView localRightBottomImage,
        View viewLocaClick,
        ViewPager2 viewPage) {
        // Passes _localFieldCount through; the subclass gives 0 because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.localLeftTabText = localLeftTabText;
        this.localLeftBottomImage = localLeftBottomImage;
        this.viewUrlClick = viewUrlClick;
        this.localRightTabText = localRightTabText;
        this.localRightBottomImage = localRightBottomImage;
        this.viewLocaClick = viewLocaClick;
        this.viewPage = viewPage;
    }
}
