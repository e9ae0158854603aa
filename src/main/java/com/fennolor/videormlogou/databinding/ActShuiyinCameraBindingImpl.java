/*
 * Finds the camera layout's views for ActShuiyinCameraBinding by view id and performs no data
 * binding. The constructor lets mapBindings fill a 22-slot array, hands eleven of those views to
 * the parent and starts one binding pass. executeBindings only clears mDirtyFlags, and no listener
 * is ever registered, so onFieldChange has nothing to report.
 */
package com.fennolor.videormlogou.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActShuiyinCameraBindingImpl extends ActShuiyinCameraBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array; slots 1 to 21 are all
        // filled this way, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296393, 1);
        sViewsWithIds.put(2131296528, 2);
        sViewsWithIds.put(2131296628, 3);
        sViewsWithIds.put(2131296584, 4);
        sViewsWithIds.put(2131297239, 5);
        sViewsWithIds.put(2131297121, 6);
        sViewsWithIds.put(2131296576, 7);
        sViewsWithIds.put(2131296335, 8);
        sViewsWithIds.put(2131296586, 9);
        sViewsWithIds.put(2131296997, 10);
        sViewsWithIds.put(2131296820, 11);
        sViewsWithIds.put(2131296588, 12);
        sViewsWithIds.put(2131297004, 13);
        sViewsWithIds.put(2131296656, 14);
        sViewsWithIds.put(2131296838, 15);
        sViewsWithIds.put(2131297291, 16);
        sViewsWithIds.put(2131296589, 17);
        sViewsWithIds.put(2131297005, 18);
        sViewsWithIds.put(2131296849, 19);
        sViewsWithIds.put(2131296590, 20);
        sViewsWithIds.put(2131296924, 21);
    }
    public long mDirtyFlags = -1L;
    public ActShuiyinCameraBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 22 slots: the root plus the 21 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ActShuiyinCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameter order; a wrong
        // index would hand the wrong view to a field or throw ClassCastException.
        super(bindingComponent, root
            , (android.view.View) bindings[8]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[16]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This pass only resets mDirtyFlags from 0x1 to 0, which ends hasPendingBindings reporting
        // true.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
