/*
 * Hides an image view in the text-to-audio layout while Text2AudioActVM's loading observable holds
 * true and shows it otherwise. setVm or a change to loading sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings takes and clears the bits under the lock, re-reads loading,
 * re-registers the listener in slot 0 and sets the view's visibility. The image in slot 1 is kept
 * by this class as mboundView1 rather than by the parent.
 */
package com.fennolor.videormlogou.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActText2AudioBindingImpl extends ActText2AudioBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 2 to 10; slot 0 is the root and slot 1 is the bound image view
        // found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296504, 2);
        sViewsWithIds.put(2131297063, 3);
        sViewsWithIds.put(2131297209, 4);
        sViewsWithIds.put(2131296805, 5);
        sViewsWithIds.put(2131296491, 6);
        sViewsWithIds.put(2131297042, 7);
        sViewsWithIds.put(2131296623, 8);
        sViewsWithIds.put(2131297046, 9);
        sViewsWithIds.put(2131297044, 10);
    }
    // 0x1: vm.loading, 0x2: vm, 0x4: full rebind
    public long mDirtyFlags = -1L;
    /**
     * The image whose visibility follows vm.loading; it is the only view this class writes.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    public ActText2AudioBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActText2AudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.fennolor.videormlogou.widget.EgAudioPlayer) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Its binding tag is cleared once mapBindings has found it.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The full-rebind bit 0x4 makes the first pass show the image, since with no vm loading
        // reads as false.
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
        // 1 is the vm id, matching notifyPropertyChanged in setVm; other ids return false without
        // touching state.
        if (1 == variableId) {
            setVm((com.fennolor.videormlogou.vm.Text2AudioActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable com.fennolor.videormlogou.vm.Text2AudioActVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so a new or null vm always reaches the visibility
            // update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableField<java.lang.Boolean> VmLoading, int fieldId) {
        // Only fieldId 0, the whole-value change ObservableField sends on set, marks loading
        // dirty; other ids return false.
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
        // Copying and clearing in one locked step lets a change that arrives during this pass set
        // a new bit and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennolor.videormlogou.vm.Text2AudioActVM vm = mVm;
        java.lang.Boolean vmLoadingGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingGet = false;
        int vmLoadingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read Vm.loading
                    vmLoading = vm.getLoading();
                }
                // Registers on the current loading field under slot 0, the id onFieldChange
                // switches on; a null field drops the earlier listener.
                updateRegistration(0, vmLoading);


                // With no vm or no field the value stays null, which safeUnbox below turns into
                // false.
                if (vmLoading != null) {
                    // read Vm.loading.get()
                    vmLoadingGet = vmLoading.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.loading.get())
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.loading.get()) ? View.GONE : View.VISIBLE
        vmLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: loading set to true gives GONE and the image disappears, while false or null
        // gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(vmLoadingViewGONEViewVISIBLE);
        }
    }
}
