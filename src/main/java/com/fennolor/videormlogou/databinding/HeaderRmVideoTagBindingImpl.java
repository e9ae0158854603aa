/*
 * Binds a URL header in both directions with RmVideoTagVM: vm.url fills etUrl and text typed there
 * flows back into vm.url, while vm.watermarkButtonText labels tvGetVideoUrl. Changes reach
 * executeBindings as bits in mDirtyFlags: 0x1 and 0x2 from the two observed fields, 0x4 from setVm
 * and 0x8 from invalidateAll. The text watcher that carries edits back is attached only on a pass
 * where 0x8 is set, and the constructor's invalidateAll sets it for the first pass.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennolor.videormlogou.BR;
import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.frm.RmVideoTagVM;

public class HeaderRmVideoTagBindingImpl extends HeaderRmVideoTagBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etUrl, 1);
        sViewsWithIds.put(R.id.tvClearPast, 2);
        sViewsWithIds.put(R.id.viewGetUrlClick, 3);
        sViewsWithIds.put(R.id.tvGetVideoUrl, 4);
    }

    // Inverse binding of etUrl's text: what the user types or pastes goes into vm.url.
    private InverseBindingListener etUrlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etUrl);
            RmVideoTagVM vm = mVm;
            // If there is no vm or no url field, the edit is dropped rather than stored.
            if (vm != null && vm.getUrl() != null) {
                vm.getUrl().set(callbackArg_0);
            }
        }
    };

    private long mDirtyFlags = -1L;

    public HeaderRmVideoTagBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HeaderRmVideoTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 reserves listener slots 0 and 1, for vm.url and vm.watermarkButtonText.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set here, so the first pass attaches the text watcher, while the
                // text block waits for a vm or field bit.
                mDirtyFlags = 0x8L;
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
            setVm((RmVideoTagVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable RmVideoTagVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The constructor leaves 0x8 pending, so a setVm right after it gives 0xc and one pass
            // runs both blocks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is vm.url (dirty bit 0x1), slot 1 vm.watermarkButtonText (0x2).
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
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
        RmVideoTagVM vm = mVm;
        ObservableField<java.lang.String> vmUrl = null;
        ObservableField<java.lang.String> vmButtonText = null;
        java.lang.String vmUrlGet = null;
        java.lang.String vmButtonTextGet = null;
        // 0x7 combines url, button text and vm. Any one of them reloads both fields and
        // re-registers both listeners.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmUrl = vm.getUrl();
                vmButtonText = vm.getWatermarkButtonText();
            }
            // When there is no vm, both fields are null, which removes any listeners held earlier
            // in these slots.
            updateRegistration(0, vmUrl);
            updateRegistration(1, vmButtonText);
            if (vmUrl != null) {
                vmUrlGet = vmUrl.get();
            }
            if (vmButtonText != null) {
                vmButtonTextGet = vmButtonText.get();
            }
            TextViewBindingAdapter.setText(this.etUrl, vmUrlGet);
            // A null button text leaves the current label of tvGetVideoUrl in place, whereas a
            // null url empties etUrl.
            if (vmButtonTextGet != null) {
                TextViewBindingAdapter.setText(this.tvGetVideoUrl, vmButtonTextGet);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The three null arguments attach no before-, on- or after-change callbacks; only the
            // inverse listener is set.
            TextViewBindingAdapter.setTextWatcher(this.etUrl, null, null, null, etUrlandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.url
        flag 1 (0x2L): vm.watermarkButtonText
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
