/*
 * Shows or hides the empty-state view of a settings screen from the Boolean in SettingActVM's
 * emptyViewVisible observable. setVm or a change of that field sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock, re-reads the field,
 * re-registers the listener in slot 0 and maps the value to VISIBLE or GONE. Because the mask 0x7
 * covers all three bits, every pass recomputes the visibility.
 */
package com.fennolor.videormlogou.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActSettingBindingImpl extends ActSettingBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the recycler view is found by id, at slot 2; the root and the empty view sit in
        // slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296804, 2);
    }
    // 0x1: vm.emptyViewVisible, 0x2: vm, 0x4: full rebind
    public long mDirtyFlags = -1L;
    public ActSettingBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.emptyView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The full-rebind bit 0x4 makes the first pass set the empty view's visibility before any
        // vm arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 1 is the vm id, matching notifyPropertyChanged in setVm; other ids return false.
        if (1 == variableId) {
            setVm((com.fennolor.videormlogou.vm.SettingActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable com.fennolor.videormlogou.vm.SettingActVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmEmptyViewVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEmptyViewVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmEmptyViewVisible, int fieldId) {
        // Only fieldId 0, the whole-value change ObservableField reports on set, marks the field
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennolor.videormlogou.vm.SettingActVM vm = mVm;
        java.lang.Boolean vmEmptyViewVisibleGet = null;
        int vmEmptyViewVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEmptyViewVisible = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read Vm.emptyViewVisible
                    vmEmptyViewVisible = vm.getEmptyViewVisible();
                }
                // Slot 0 here is the id onFieldChange switches on; a null field drops the earlier
                // listener.
                updateRegistration(0, vmEmptyViewVisible);


                // If vm or its field is null the value stays null; safeUnbox below turns that into
                // false, so the view is hidden.
                if (vmEmptyViewVisible != null) {
                    // read Vm.emptyViewVisible.get()
                    vmEmptyViewVisibleGet = vmEmptyViewVisible.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.emptyViewVisible.get())
                vmEmptyViewVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEmptyViewVisibleGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmEmptyViewVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // read vmEmptyViewVisibleGet ? View.VISIBLE : View.GONE
        vmEmptyViewVisibleViewVISIBLEViewGONE = ((vmEmptyViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: emptyViewVisible holding true gives VISIBLE, while holding false or null
            // gives GONE.
            this.emptyView.setVisibility(vmEmptyViewVisibleViewVISIBLEViewGONE);
        }
    }
}
