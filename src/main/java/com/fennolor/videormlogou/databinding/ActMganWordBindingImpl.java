/*
 * Builds an ActMganWordBinding from an inflated root and implements its one variable, vm. Two
 * dirty bits track state under the instance lock: setVm sets 0x1 and invalidateAll sets 0x2.
 * setVariable routes the BR.vm id to setVm, which stores the value, raises the flag, notifies
 * listeners and requests a rebind. executeBindings then clears both bits without writing to any
 * view.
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

import com.fennolor.videormlogou.BR;
import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.vm.MganWordVM;

public class ActMganWordBindingImpl extends ActMganWordBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUrl, 1);
        sViewsWithIds.put(R.id.viewUrlClick, 2);
        sViewsWithIds.put(R.id.tvLocalVideo, 3);
        sViewsWithIds.put(R.id.viewLocalVideoClick, 4);
        sViewsWithIds.put(R.id.tvLocalText, 5);
        sViewsWithIds.put(R.id.viewLocaTextClick, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    /**
     * -1L marks both bits dirty at construction. hasPendingBindings reports true whenever either
     * bit is set.
     */
    private long mDirtyFlags = -1L;

    public ActMganWordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActMganWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (ViewPager2) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a mask of 0x1 becomes 0x2. The result is still
                // nonzero, so a rebind stays pending.
                mDirtyFlags = 0x2L;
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
        // Only BR.vm is recognised. The cast makes a value that is not a MganWordVM throw a
        // ClassCastException, while null passes through to setVm.
        if (BR.vm == variableId) {
            setVm((MganWordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written first, so listeners notified through BR.vm and the scheduled rebind
     * both see the new value. Example: from a clean mask of 0, the OR leaves 0x1, and
     * hasPendingBindings turns true until executeBindings runs.
     */
    public void setVm(@Nullable MganWordVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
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
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
