/*
 * Binds the VIP screen's views to a FrmVipVM, where eight ObservableField values on the view model
 * feed one ImageView and seven TextViews. setVm, or setVariable with id 1, stores the view model
 * and sets the vm dirty bit. Each field registered through updateRegistration reports changes to
 * onFieldChange, which sets that field's own bit. executeBindings then snapshots and clears the
 * flags, re-reads only the fields whose own bit, the vm bit or the invalidate-all bit is set,
 * re-registers them against the current view model, and pushes the values to their views. Every
 * read and write of the flags happens inside synchronized(this).
 */
package com.fennolor.videormlogou.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.vm.FrmVipVM;

import adapters.BindingAdapters;

public class FragmentVipBindingImpl extends FragmentVipBinding  {

    /**
     * Maps the ids of views that carry no bound expression to slots 9 to 29. Slot 0 is the root,
     * and slots 1 to 8 are the bound views, which mapBindings finds through their binding tags
     * rather than through this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.viewBackArr, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.iv_pri1, 12);
        sViewsWithIds.put(R.id.cl_pri1, 13);
        sViewsWithIds.put(R.id.tv_pri12, 14);
        sViewsWithIds.put(R.id.tv_pri11, 15);
        sViewsWithIds.put(R.id.tv_pri1_content, 16);
        sViewsWithIds.put(R.id.rv_sv, 17);
        sViewsWithIds.put(R.id.rv_year, 18);
        sViewsWithIds.put(R.id.rv_month, 19);
        sViewsWithIds.put(R.id.view_txt_bg_1, 20);
        sViewsWithIds.put(R.id.view_txt_bg_2, 21);
        sViewsWithIds.put(R.id.rv_pvl, 22);
        sViewsWithIds.put(R.id.view_i1, 23);
        sViewsWithIds.put(R.id.view_i2, 24);
        sViewsWithIds.put(R.id.rv_pvml, 25);
        sViewsWithIds.put(R.id.tv_2c, 26);
        sViewsWithIds.put(R.id.rv_lg, 27);
        sViewsWithIds.put(R.id.viewPayClick, 28);
        sViewsWithIds.put(R.id.rv_pvy, 29);
    }
    
    /**
     * Bits 0x1 to 0x80 are the eight observed fields, in local field id order 0 to 7. 0x100 is the
     * vm variable and 0x200 is invalidate-all, so 0x3ff covers every bit. Starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentVipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 30 is one more than the highest slot used, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CheckBox) bindings[27]
            , (ImageView) bindings[11]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[26]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[13]
            , (View) bindings[10]
            , (View) bindings[28]
            , (ImageView) bindings[12]
            , (View) bindings[9]
            );
        // Clearing the tags on the bound views and the root removes the markers mapBindings used
        // to find them, now that the views are held in fields.
        this.ivAv.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvDescription.setTag(null);
        this.tvDescriptionPact.setTag(null);
        this.tvDonateNumber.setTag(null);
        this.tvNotice.setTag(null);
        this.tvPayAgreement.setTag(null);
        this.tvSelectCoin.setTag(null);
        this.tvSelectCoinTitle.setTag(null);
        setRootTag(root);
        // Sets 0x200, so the first pass reads all eight fields and gives every bound view its
        // initial value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone already makes every block in
                // executeBindings run, because each mask includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the vm variable, the same id setVm passes to notifyPropertyChanged. A non-null
        // value of another type throws ClassCastException, and any other id is refused with false.
        if (1 == variableId) {
            setVm((FrmVipVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable FrmVipVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 is in every field block's mask, so the next pass re-reads all eight fields
            // from the new view model and moves every registration to it.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that property 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Case N must
        // stay paired with slot N and bit 1 << N, and each cast matches the field type registered
        // in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAgreementTextObservableFieldSpannableString((ObservableField<SpannableString>) object, fieldId);
            case 1 :
                return onChangeVmVipExplainTextObservableFieldSpannableString((ObservableField<SpannableString>) object, fieldId);
            case 2 :
                return onChangeVmAutoPayTextObservableFieldString((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmVipStatusTextObservableFieldString((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmPrivilegeTitleObservableFieldString((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmAutoPayNoticeObservableFieldString((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmLoginHintObservableFieldString((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmAvatarUrlObservableFieldString((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAgreementTextObservableFieldSpannableString(ObservableField<SpannableString> VmAgreementText, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change. Returning true
        // makes the library schedule a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVipExplainTextObservableFieldSpannableString(ObservableField<SpannableString> VmVipExplainText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAutoPayTextObservableFieldString(ObservableField<java.lang.String> VmAutoPayText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVipStatusTextObservableFieldString(ObservableField<java.lang.String> VmVipStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrivilegeTitleObservableFieldString(ObservableField<java.lang.String> VmPrivilegeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAutoPayNoticeObservableFieldString(ObservableField<java.lang.String> VmAutoPayNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoginHintObservableFieldString(ObservableField<java.lang.String> VmLoginHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvatarUrlObservableFieldString(ObservableField<java.lang.String> VmAvatarUrl, int fieldId) {
        // Example: setting avatarUrl on the view model leads to onFieldChange(7, field, 0), which
        // sets 0x80 here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets a fresh bit and schedules another pass, instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, so with a null vm or a null ObservableField the value stays null,
        // and that null is still handed to the view's adapter.
        java.lang.String vmLoginHintGet = null;
        SpannableString vmAgreementTextGet = null;
        java.lang.String vmAutoPayNoticeGet = null;
        java.lang.String vmAutoPayTextGet = null;
        java.lang.String vmAvatarUrlGet = null;
        // mVm is read once, so the whole pass uses one view model even if setVm runs meanwhile.
        FrmVipVM vm = mVm;
        SpannableString vmVipExplainTextGet = null;
        java.lang.String vmVipStatusTextGet = null;
        java.lang.String vmPrivilegeTitleGet = null;
        ObservableField<java.lang.String> vmAvatarUrl = null;
        ObservableField<SpannableString> vmAgreementText = null;
        ObservableField<SpannableString> vmVipExplainText = null;
        ObservableField<java.lang.String> vmAutoPayText = null;
        ObservableField<java.lang.String> vmVipStatusText = null;
        ObservableField<java.lang.String> vmPrivilegeTitle = null;
        ObservableField<java.lang.String> vmAutoPayNotice = null;
        ObservableField<java.lang.String> vmLoginHint = null;

        // Skips every read when none of the ten known bits is set.
        if ((dirtyFlags & 0x3ff) != 0) {


            // Each mask is the field's own bit plus 0x100 and 0x200; 0x301 is agreementText. With
            // dirty flags of just 0x80, 0x80 & 0x301 is 0, so this block and its view are skipped.
            if ((dirtyFlags & 0x301) != 0) {

                    if (vm != null) {
                        // read vm.agreementText
                        vmAgreementText = vm.getAgreementText();
                    }
                    // Runs even when vm is null: registering null drops the listener on the
                    // previous view model's field, and a non-null field is watched as slot 0 so
                    // its changes reach case 0 of onFieldChange.
                    updateRegistration(0, vmAgreementText);


                    if (vmAgreementText != null) {
                        // read vm.agreementText.get()
                        vmAgreementTextGet = vmAgreementText.get();
                    }
            }
            if ((dirtyFlags & 0x302) != 0) {

                    if (vm != null) {
                        // read vm.vipExplainText
                        vmVipExplainText = vm.getVipExplainText();
                    }
                    updateRegistration(1, vmVipExplainText);


                    if (vmVipExplainText != null) {
                        // read vm.vipExplainText.get()
                        vmVipExplainTextGet = vmVipExplainText.get();
                    }
            }
            if ((dirtyFlags & 0x304) != 0) {

                    if (vm != null) {
                        // read vm.autoPayText
                        vmAutoPayText = vm.getAutoPayText();
                    }
                    updateRegistration(2, vmAutoPayText);


                    if (vmAutoPayText != null) {
                        // read vm.autoPayText.get()
                        vmAutoPayTextGet = vmAutoPayText.get();
                    }
            }
            if ((dirtyFlags & 0x308) != 0) {

                    if (vm != null) {
                        // read vm.vipStatusText
                        vmVipStatusText = vm.getVipStatusText();
                    }
                    updateRegistration(3, vmVipStatusText);


                    if (vmVipStatusText != null) {
                        // read vm.vipStatusText.get()
                        vmVipStatusTextGet = vmVipStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x310) != 0) {

                    if (vm != null) {
                        // read vm.privilegeTitle
                        vmPrivilegeTitle = vm.getPrivilegeTitle();
                    }
                    updateRegistration(4, vmPrivilegeTitle);


                    if (vmPrivilegeTitle != null) {
                        // read vm.privilegeTitle.get()
                        vmPrivilegeTitleGet = vmPrivilegeTitle.get();
                    }
            }
            if ((dirtyFlags & 0x320) != 0) {

                    if (vm != null) {
                        // read vm.autoPayNotice
                        vmAutoPayNotice = vm.getAutoPayNotice();
                    }
                    updateRegistration(5, vmAutoPayNotice);


                    if (vmAutoPayNotice != null) {
                        // read vm.autoPayNotice.get()
                        vmAutoPayNoticeGet = vmAutoPayNotice.get();
                    }
            }
            // 0x340 is the loginHint bit 0x40 plus the vm and invalidate-all bits.
            if ((dirtyFlags & 0x340) != 0) {

                    if (vm != null) {
                        // read vm.loginHint
                        vmLoginHint = vm.getLoginHint();
                    }
                    updateRegistration(6, vmLoginHint);


                    if (vmLoginHint != null) {
                        // read vm.loginHint.get()
                        vmLoginHintGet = vmLoginHint.get();
                    }
            }
            if ((dirtyFlags & 0x380) != 0) {

                    if (vm != null) {
                        // read vm.avatarUrl
                        vmAvatarUrl = vm.getAvatarUrl();
                    }
                    // Slot 7 here matches case 7 and bit 0x80 in onFieldChange.
                    updateRegistration(7, vmAvatarUrl);


                    if (vmAvatarUrl != null) {
                        // read vm.avatarUrl.get()
                        vmAvatarUrlGet = vmAvatarUrl.get();
                    }
            }
        }
        // Views are written only after all reads, and each check reuses its block's read mask, so
        // a view changes exactly when its value was re-read. For example, after avatarUrl is set
        // the dirty flags are 0x80, 0x80 & 0x380 is nonzero, and only ivAv is reloaded through
        // BindingAdapters.loadImage.
        if ((dirtyFlags & 0x380) != 0) {

            BindingAdapters.loadImage(this.ivAv, vmAvatarUrlGet);
        }
        if ((dirtyFlags & 0x310) != 0) {

            TextViewBindingAdapter.setText(this.tvDescription, vmPrivilegeTitleGet);
        }
        if ((dirtyFlags & 0x302) != 0) {

            TextViewBindingAdapter.setText(this.tvDescriptionPact, vmVipExplainTextGet);
        }
        // The value read from loginHint is the one tvDonateNumber shows.
        if ((dirtyFlags & 0x340) != 0) {

            TextViewBindingAdapter.setText(this.tvDonateNumber, vmLoginHintGet);
        }
        if ((dirtyFlags & 0x301) != 0) {

            TextViewBindingAdapter.setText(this.tvNotice, vmAgreementTextGet);
        }
        if ((dirtyFlags & 0x308) != 0) {

            TextViewBindingAdapter.setText(this.tvPayAgreement, vmVipStatusTextGet);
        }
        if ((dirtyFlags & 0x304) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectCoin, vmAutoPayTextGet);
        }
        // The value read from autoPayNotice sets tvSelectCoinTitle.
        if ((dirtyFlags & 0x320) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectCoinTitle, vmAutoPayNoticeGet);
        }
    }
}
