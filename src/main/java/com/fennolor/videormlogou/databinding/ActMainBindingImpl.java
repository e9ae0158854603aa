/*
 * Builds an ActMainBinding from an inflated root by resolving its two child views through their
 * ids. It then tracks whether a rebind is pending with one dirty bit, guarded by the instance
 * lock. No variables are bound, so a rebind only clears that bit.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.widget.BottomTabView;

public class ActMainBindingImpl extends ActMainBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so the ids
     * start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomTabView, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    /**
     * Starts at -1, with every bit set, so the binding reads as pending even before invalidateAll
     * runs. A value of 0 means there is nothing to rebind.
     */
    private long mDirtyFlags = -1L;

    public ActMainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 3 covers the root and the two mapped ids: bindings[0] is the root, bindings[1] is
        // bottomTabView and bindings[2] is viewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomTabView) bindings[1]
            , (ViewPager2) bindings[2]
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
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
