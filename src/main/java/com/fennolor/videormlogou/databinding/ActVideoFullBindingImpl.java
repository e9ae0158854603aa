/*
 * Binds the full-video layout. One walk of the view tree fills a seven-slot array, the private
 * constructor casts slots 1–6 into the base fields, and the root is tagged with this binding.
 * Nothing is bound to data, so the single flag 0x1 only records that a pass is due, and that pass
 * clears it.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.widget.EgVideoView;

public class ActVideoFullBindingImpl extends ActVideoFullBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids with underscores reach their camel-case fields through slot number alone. For
        // example, view_back_click in slot 1 becomes viewBackClick, and tv_download_video in slot
        // 6 becomes tvDownloadVideo.
        sViewsWithIds.put(R.id.view_back_click, 1);
        sViewsWithIds.put(R.id.egVideoView, 2);
        sViewsWithIds.put(R.id.vpImages, 3);
        sViewsWithIds.put(R.id.rvIndicaters, 4);
        sViewsWithIds.put(R.id.tv_copy_url, 5);
        sViewsWithIds.put(R.id.tv_download_video, 6);
    }

    private long mDirtyFlags = -1L;

    public ActVideoFullBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: the root at index 0 and the six ids at 1–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActVideoFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (EgVideoView) bindings[2]
            , (ViewPager2) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so change callbacks are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
