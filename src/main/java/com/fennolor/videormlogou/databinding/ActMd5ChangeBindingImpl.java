/*
 * Creates an ActMd5ChangeBinding by finding nine child views of an inflated root through a static
 * id table and casting each one to its field type. It binds no variables and observes no fields. A
 * single dirty bit, read and written under the instance lock, records whether executeBindings
 * still has to run, and that method only clears the bit.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.videormlogou.R;

public class ActMd5ChangeBindingImpl extends ActMd5ChangeBinding  {

    /**
     * The nine ids map to slots 1 to 9 in field order. Slot 0 belongs to the root, which is why
     * mapBindings is asked for 10 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUrl, 1);
        sViewsWithIds.put(R.id.lineUrl, 2);
        sViewsWithIds.put(R.id.viewUrlClick, 3);
        sViewsWithIds.put(R.id.tvLocal, 4);
        sViewsWithIds.put(R.id.lineLocal, 5);
        sViewsWithIds.put(R.id.viewLocaClick, 6);
        sViewsWithIds.put(R.id.tvLoca, 7);
        sViewsWithIds.put(R.id.lineLoca, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }

    /**
     * Every bit is set at construction, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActMd5ChangeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActMd5ChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of its matching field. If the layout holds a different
        // view type under one of these ids, construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (ViewPager2) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, so any earlier state collapses to the
                // single bit 0x1. requestRebind runs after the lock is released.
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
