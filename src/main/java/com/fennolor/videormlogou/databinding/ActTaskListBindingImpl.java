/*
 * Locates the task list layout's views by id for ActTaskListBinding and does no data binding.
 * mapBindings fills a nine-slot array whose slots 1 to 8 come from the id table. The constructor
 * hands seven of those views to the parent, and executeBindings only clears mDirtyFlags.
 */
package com.fennolor.videormlogou.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActTaskListBindingImpl extends ActTaskListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297264, 1);
        sViewsWithIds.put(2131297246, 2);
        sViewsWithIds.put(2131297208, 3);
        sViewsWithIds.put(2131297011, 4);
        sViewsWithIds.put(2131297010, 5);
        sViewsWithIds.put(2131297244, 6);
        sViewsWithIds.put(2131297257, 7);
        sViewsWithIds.put(2131297254, 8);
    }
    public long mDirtyFlags = -1L;
    public ActTaskListBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit here; any nonzero value makes hasPendingBindings
                // return true until the next pass clears it.
                mDirtyFlags = 0x2L;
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
        // Under id 1, an object that is not a TaskListActVM fails with ClassCastException from the
        // cast; other ids return false.
        if (1 == variableId) {
            // the view model is accepted but not stored
            com.fennolor.videormlogou.vm.TaskListActVM vm = (com.fennolor.videormlogou.vm.TaskListActVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, since no view takes a value from a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
