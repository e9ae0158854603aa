/*
 * Keeps etUrl and vm.inputUrl in sync in both directions, while etInput and the other views are
 * only looked up by id. Bit 0x1 is the vm, 0x2 the inputUrl field and 0x4 the full refresh. Any of
 * the three triggers the text write, but only 0x4 attaches the watcher.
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
import com.fennolor.videormlogou.vm.DSPUrlWordExtractVM;

public class FmDspUrlWordExtractBindingImpl extends FmDspUrlWordExtractBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etUrl, 1);
        sViewsWithIds.put(R.id.etInput, 2);
        sViewsWithIds.put(R.id.tvWordCount, 3);
        sViewsWithIds.put(R.id.tvHighlight, 4);
        sViewsWithIds.put(R.id.tvClearPast, 5);
        sViewsWithIds.put(R.id.viewGetUrlClick, 6);
        sViewsWithIds.put(R.id.tvGetVideoUrl, 7);
        sViewsWithIds.put(R.id.tvGetExtractWord, 8);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    // Inverse Binding Event Handlers
    private InverseBindingListener etUrlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.inputUrl.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUrl);
            // Uses whatever vm is current when the text changes. Without a vm or an inputUrl
            // field, the typed text is dropped.
            DSPUrlWordExtractVM vm = mVm;
            if (vm != null && vm.getInputUrl() != null) {
                vm.getInputUrl().set(callbackArg_0);
            }
        }
    };

    public FmDspUrlWordExtractBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FmDspUrlWordExtractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for vm.inputUrl.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is also inside the 0x7 mask, so the pass after invalidateAll both writes
                // the text and attaches the watcher.
                mDirtyFlags = 0x4L;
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
            setVm((DSPUrlWordExtractVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable DSPUrlWordExtractVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // In this class 0x1 is the vm bit, so onFieldChange uses 0x2 for the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Its changes set the fixed bit 0x2 rather than
        // 1L << slot.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so edits during the pass set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DSPUrlWordExtractVM vm = mVm;
        String vmInputUrlGet = null;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> vmInputUrl = vm != null ? vm.getInputUrl() : null;
            // Re-registering slot 0 moves the listener to the current vm's field, or removes it
            // when the field is null.
            updateRegistration(0, vmInputUrl);
            if (vmInputUrl != null) {
                vmInputUrlGet = vmInputUrl.get();
            }
            // Example: replacing the vm sets 0x1, and 0x1 & 0x7 is nonzero, so the new vm's URL is
            // written, or null text if it has no field.
            TextViewBindingAdapter.setText(this.etUrl, vmInputUrlGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on the refresh bit. Later edits in etUrl reach the vm through the
            // listener above.
            TextViewBindingAdapter.setTextWatcher(this.etUrl, null, null, null, etUrlandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.inputUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
