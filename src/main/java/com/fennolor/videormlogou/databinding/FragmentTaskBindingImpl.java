/*
 * Binds a layout with no variables or observed fields. mapBindings fills a two-slot array with the
 * root at slot 0 and the task_list view at slot 1, which is cast to RLRecyclerView and stored by
 * FragmentTaskBinding as taskList. After clearing the root's tag, the constructor calls
 * invalidateAll, and the scheduled executeBindings only resets the dirty flag.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.widget.RLRecyclerView;

public class FragmentTaskBindingImpl extends FragmentTaskBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_list, 1);
    }
    
    /**
     * Starts at -1, with all bits set. invalidateAll narrows it to 0x1 and executeBindings zeroes
     * it; hasPendingBindings tests that value.
     */
    public long mDirtyFlags = -1L;

    public FragmentTaskBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RLRecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts any id and ignores the value, returning true.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because no observable is registered, so nothing triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
