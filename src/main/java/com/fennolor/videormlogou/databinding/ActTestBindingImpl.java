/*
 * Completes ActTestBinding for a layout with one id-mapped view and nothing bound. mapBindings
 * fills a two-slot array and the root's binding tag is cleared. invalidateAll then starts a pass
 * whose executeBindings only resets mDirtyFlags.
 */
package com.fennolor.videormlogou.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActTestBindingImpl extends ActTestBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The single id-mapped view lands in slot 1 of the array mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296493, 1);
    }
    public long mDirtyFlags = -1L;
    public ActTestBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it stays set, and hasPendingBindings
                // stays true, until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is read from a variable, so resetting the flags is all the pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
