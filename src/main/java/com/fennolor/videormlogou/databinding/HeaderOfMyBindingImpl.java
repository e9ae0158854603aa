/*
 * Binds a profile header to four observables of FrmMyVM: the nickname text, the text and
 * visibility of the btn_login view, and the vipState text. Setting a vm, or any change to an
 * observable, sets a bit in mDirtyFlags and requests a rebind. executeBindings then re-registers
 * all four observables, reads them all and, if any bit is set, rewrites every bound view rather
 * than only the one that changed. Listener slots 0 to 3 line up with bits 0x1 to 0x8, vm with 0x10
 * and invalidateAll with 0x20.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fennolor.videormlogou.BR;
import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.vm.FrmMyVM;

public class HeaderOfMyBindingImpl extends HeaderOfMyBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine ids take indexes 1 to 9, so with the root at 0 mapBindings needs 10 entries.
        // Indexes 8 and 9 are kept here as mboundView8 and mboundView9 instead of being passed to
        // the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nickname, 2);
        sViewsWithIds.put(R.id.vipBadge, 3);
        sViewsWithIds.put(R.id.settingsIcon, 4);
        sViewsWithIds.put(R.id.followCount, 5);
        sViewsWithIds.put(R.id.fansCount, 6);
        sViewsWithIds.put(R.id.likeCount, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.viewOpenVipOrCenter, 9);
    }
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    private long mDirtyFlags = -1L;

    public HeaderOfMyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private HeaderOfMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not index order. For example, nickname
        // at index 2 goes fourth, after vipBadge (3) and settingsIcon (4).
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView9 = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside the 0x3f mask, so the first pass after construction writes
                // every view.
                mDirtyFlags = 0x20L;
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
        if (BR.vm == variableId) {
            setVm((FrmMyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 falls within 0x3f, so a new vm, even null, refreshes all four bindings on the next
     * pass.
     */
    public void setVm(@Nullable FrmMyVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable field of the vm has its own local id and dirty flag (see the mapping below).
        if (localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FrmMyVM vm = mVm;
        String vmNickNameGet = null;
        String vmIsPhoneLoginGet = null;
        boolean vmIsDoubleLoginGet = false;
        String vmVipStateGet = null;

        // When a vm is present, all four getters must return non-null observables, because each
        // result is dereferenced without a check.
        if (vm != null) {
            updateRegistration(0, vm.getNickName());
            updateRegistration(1, vm.isPhoneLogin());
            updateRegistration(2, vm.isDoubleLogin());
            updateRegistration(3, vm.getVipState());
            vmNickNameGet = vm.getNickName().get();
            vmIsPhoneLoginGet = vm.isPhoneLogin().get();
            // Boolean.TRUE.equals turns both a null value and false into false, which hides
            // mboundView8.
            vmIsDoubleLoginGet = Boolean.TRUE.equals(vm.isDoubleLogin().get());
            vmVipStateGet = vm.getVipState().get();
        }
        // 0x3f covers every flag, so any single change, say vipState (0x8), rewrites all four
        // views. With vm null the values stay null and false, so setVm(null) clears the texts and
        // hides mboundView8.
        if ((dirtyFlags & 0x3fL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, vmNickNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmIsPhoneLoginGet);
            this.mboundView8.setVisibility(vmIsDoubleLoginGet ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmVipStateGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.nickName
        flag 1 (0x2L): vm.isPhoneLogin
        flag 2 (0x4L): vm.isDoubleLogin
        flag 3 (0x8L): vm.vipState
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
