/*
 * Writes a ContactActVM's contact phone and name strings into two text views. setVm or a change of
 * either observable field sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the object lock, re-reads only the fields whose bits are set,
 * re-registers listeners on them and sets the text. onFieldChange maps listener callbacks back by
 * slot, 0 for phone and 1 for name, which are the same slots passed to updateRegistration.
 */
package com.fennolor.videormlogou.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActServiceBindingImpl extends ActServiceBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 6 of the bindings array. Slot 0 is the root, and slots 1 and
        // 2 are the text views found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297216, 3);
        sViewsWithIds.put(2131297001, 4);
        sViewsWithIds.put(2131296595, 5);
        sViewsWithIds.put(2131296596, 6);
    }
    // 0x1: vm.phone, 0x2: vm.name, 0x4: vm, 0x8: full rebind
    public long mDirtyFlags = -1L;
    public ActServiceBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.phoneView.setTag(null);
        this.nameView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The full-rebind bit 0x8 lies in both masks 0xd and 0xe, so the first pass sets both
        // texts even before any vm arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 1 is the vm id, the same id setVm passes to notifyPropertyChanged; any other id returns
        // false.
        if (1 == variableId) {
            setVm((com.fennolor.videormlogou.vm.ContactActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable com.fennolor.videormlogou.vm.ContactActVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        // Only fieldId 0, the whole-value change ObservableField sends on set, marks phone dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step lets a change that arrives during this pass
            // set a new bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennolor.videormlogou.vm.ContactActVM vm = mVm;
        java.lang.String vmNameGet = null;
        java.lang.String vmPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        androidx.databinding.ObservableField<java.lang.String> vmPhone = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the phone, vm and full-rebind bits. Example: only name changed, so dirtyFlags
            // is 0x2; 0x2 & 0xd is 0 and phone is skipped, while 0x2 & 0xe is 0x2 and name is
            // re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read Vm.phone
                        vmPhone = vm.getContactPhone();
                    }
                    // Slot 0 is the id onFieldChange switches on for phone; passing a null field
                    // drops the earlier listener.
                    updateRegistration(0, vmPhone);


                    if (vmPhone != null) {
                        // read Vm.phone.get()
                        vmPhoneGet = vmPhone.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read Vm.name
                        vmName = vm.getContactName();
                    }
                    updateRegistration(1, vmName);


                    if (vmName != null) {
                        // read Vm.name.get()
                        vmNameGet = vmName.get();
                    }
            }
        }
        // Uses the same mask as the read above, so the phone text is set only when it was just
        // read; with no vm or no field it becomes null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, vmPhoneGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, vmNameGet);
        }
    }
}
