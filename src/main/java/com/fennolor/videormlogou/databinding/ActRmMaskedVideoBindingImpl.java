/*
 * Binds the masked-video layout. The public constructor has mapBindings walk the inflated tree
 * once into a five-slot array, and the private constructor casts slots 1–4 into the base class's
 * fields. No variables are bound, so the one dirty flag only marks a pending pass, and that pass
 * clears the flag without touching any view.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.widget.EgVideoView;
import com.fennolor.videormlogou.widget.MaskedView;

public class ActRmMaskedVideoBindingImpl extends ActRmMaskedVideoBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the view's slot in the mapped array and must match the cast order in the
        // private constructor. For example, R.id.maskedView lands in slot 3 and is cast to
        // MaskedView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoArea, 1);
        sViewsWithIds.put(R.id.egVideoView, 2);
        sViewsWithIds.put(R.id.maskedView, 3);
        sViewsWithIds.put(R.id.tv_finin, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1. Zero
     * means no pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ActRmMaskedVideoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActRmMaskedVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root, so the layout root must be a ConstraintLayout or this cast fails.
        // Its tag is cleared first, and then setRootTag stores this binding on the root.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (EgVideoView) bindings[2]
            , (MaskedView) bindings[3]
            , (TextView) bindings[4]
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings report false once the pass has run.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
