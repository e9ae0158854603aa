/*
 * Two-way binds etUrl to MganWordUrlVM.urlInput, and shows the Spanned fields urlTipHtml and
 * urlResultHtml in two more text views. A new view model or a change in any of the three
 * ObservableFields sets a dirty bit and requests a rebind. executeBindings then refreshes just the
 * views whose mask meets the taken flags. Text typed into etUrl is written back into urlInput by
 * etUrlandroidTextAttrChanged, and that write in turn raises bit 0x1.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.text.Spanned;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fennolor.videormlogou.BR;
import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.vm.MganWordUrlVM;

public class FmMingWordUrlBindingImpl extends FmMingWordUrlBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etUrl, 1);
        sViewsWithIds.put(R.id.tvClearPast, 2);
        sViewsWithIds.put(R.id.tvCheck, 3);
        sViewsWithIds.put(R.id.tvResultTitle, 4);
    }

    /**
     * All bits set at first, then overwritten with 0x10 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public FmMingWordUrlBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: index 0, the four id-mapped views, and indices 5 and 6. Those two are
        // absent from sViewsWithIds, so mapBindings resolves them from their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FmMingWordUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed-field slots match the three updateRegistration calls below.
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Looks up mVm on every edit, so the listener keeps working after setVm swaps the model. The
     * edit is discarded when vm or urlInput is null.
     */
    private InverseBindingListener etUrlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.urlInput.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUrl);
            MganWordUrlVM vm = mVm;
            if (vm != null && vm.getUrlInput() != null) {
                vm.getUrlInput().set(callbackArg_0);
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in all three field masks and also gates the watcher install, so the
                // first pass sets up every view.
                mDirtyFlags = 0x10L;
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
            setVm((MganWordUrlVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable MganWordUrlVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 appears in every field mask, so a new vm refreshes all three views but leaves
            // the watcher alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids 0, 1 and 2 become bits 0x1, 0x2 and 0x4. Other property ids are ignored.
        if (fieldId == BR._all && localFieldId < 3) {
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
        MganWordUrlVM vm = mVm;
        // vm.urlInput
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> vm0 = vm != null ? vm.getUrlInput() : null;
            // Re-registering follows the current vm's field, and a null vm unregisters slot 0.
            updateRegistration(0, vm0);
            TextViewBindingAdapter.setText(this.etUrl, vm0 != null ? vm0.get() : null);
        }
        // vm.urlTipHtml
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<Spanned> vm1 = vm != null ? vm.getUrlTipHtml() : null;
            updateRegistration(1, vm1);
            TextViewBindingAdapter.setText(this.mboundView5, vm1 != null ? vm1.get() : null);
        }
        // vm.urlResultHtml
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<Spanned> vm2 = vm != null ? vm.getUrlResultHtml() : null;
            updateRegistration(2, vm2);
            TextViewBindingAdapter.setText(this.mboundView6, vm2 != null ? vm2.get() : null);
        }
        // Only a full invalidate installs the watcher, so ordinary rebinds do not set it again.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etUrl, null, null, null, etUrlandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.urlInput
        flag 1 (0x2L): vm.urlTipHtml
        flag 2 (0x4L): vm.urlResultHtml
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
