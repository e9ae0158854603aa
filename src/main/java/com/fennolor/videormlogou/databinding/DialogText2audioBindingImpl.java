/*
 * Binds a layout rooted in a ConstraintLayout with no id-mapped children and no variables.
 * Construction tags the root and marks the binding dirty, and a binding pass only resets that
 * mark.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


public class DialogText2audioBindingImpl extends DialogText2audioBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no entries in the map, the bindings array holds nothing but the root at index 0.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    public DialogText2audioBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A count of one covers the root, the only view kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private DialogText2audioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root tag links the view back to this binding object.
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
        // No views depend on data, so the pass only zeroes the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
