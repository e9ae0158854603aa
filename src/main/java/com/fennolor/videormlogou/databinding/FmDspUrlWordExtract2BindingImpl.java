/*
 * Mirrors vm.inputUrl into etUrl in both directions. A binding pass writes the field's value into
 * the EditText and watches the field for changes, and an inverse listener copies typed text back
 * into the field. Bit 0x1 tracks the field, 0x2 the vm, and 0x4 the full refresh that
 * invalidateAll sets.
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
import com.fennolor.videormlogou.vm.DSPUrlWordExtractVM;

public class FmDspUrlWordExtract2BindingImpl extends FmDspUrlWordExtract2Binding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etUrl, 1);
        sViewsWithIds.put(R.id.tvWordCount, 2);
        sViewsWithIds.put(R.id.tvClearPast, 3);
        sViewsWithIds.put(R.id.viewGetUrlClick, 4);
        sViewsWithIds.put(R.id.tvGetVideoUrl, 5);
        sViewsWithIds.put(R.id.tvGetExtractWord, 6);
    }

    private long mDirtyFlags = -1L;

    public FmDspUrlWordExtract2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FmDspUrlWordExtract2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for vm.inputUrl.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reads mVm when the text changes. If no vm is set or its inputUrl is null, the edited text is
     * not stored.
     */
    private InverseBindingListener etUrlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.inputUrl.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUrl);
            DSPUrlWordExtractVM vm = mVm;
            if (vm != null && vm.getInputUrl() != null) {
                vm.getInputUrl().set(callbackArg_0);
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks in executeBindings, so the first pass both sets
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so localFieldId < 1 admits just inputUrl, and 1L << 0 sets 0x1.
        if (fieldId == BR._all && localFieldId < 1) {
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
            // Copying and clearing under the lock means a change during the pass raises a new bit
            // and another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DSPUrlWordExtractVM vm = mVm;
        // vm.inputUrl
        if ((dirtyFlags & 0x7L) != 0) {
            // A null vm yields a null field, which unregisters the old listener and sets null
            // text.
            ObservableField<String> vm0 = vm != null ? vm.getInputUrl() : null;
            // Slot 0 must match the bit that onFieldChange sets, because updateRegistration
            // reports the field's later changes under that slot.
            updateRegistration(0, vm0);
            // Example: the user types a letter, the inverse listener sets inputUrl, and
            // onFieldChange sets 0x1. This pass then writes the same text back, and the adapter
            // skips it because it matches.
            TextViewBindingAdapter.setText(this.etUrl, vm0 != null ? vm0.get() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on the refresh bit. Later edits reach the vm through the listener
            // above.
            TextViewBindingAdapter.setTextWatcher(this.etUrl, null, null, null, etUrlandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.inputUrl
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
