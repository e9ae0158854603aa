/*
 * Binds the word-result layout and keeps tvResult in step with the model. setVm stores a
 * WordResultVM and marks it dirty. Each binding pass then reads the model's resultText
 * ObservableField, registers a listener on it in slot 0 and copies its value into tvResult. When
 * that field changes, onFieldChange marks slot 0 dirty and the library schedules another pass, so
 * the text follows the field without further calls.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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
import com.fennolor.videormlogou.vm.WordResultVM;

public class ActWordExtractResultBindingImpl extends ActWordExtractResultBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvResult, 1);
        sViewsWithIds.put(R.id.layoutVipTip, 2);
        sViewsWithIds.put(R.id.tvVipTip, 3);
        sViewsWithIds.put(R.id.tvCopyText, 4);
        sViewsWithIds.put(R.id.tvExportTx, 5);
        sViewsWithIds.put(R.id.tvCheckResult, 6);
    }

    private long mDirtyFlags = -1L;

    public ActWordExtractResultBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActWordExtractResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves one listener slot, which vm.resultText uses.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-pass flag; 0x1 and 0x2 belong to vm.resultText and vm.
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
            setVm((WordResultVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable WordResultVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, hence the localFieldId < 1 check, and BR._all is the id
        // ObservableField.set reports. After resultText.set("abc"), 1L << 0 sets flag 0x1, and
        // returning true makes the library schedule a pass.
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
            // Copying and clearing in one lock means a change that arrives while the views update
            // sets new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordResultVM vm = mVm;
        // vm.resultText
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> vm0 = vm != null ? vm.getResultText() : null;
            // Moves the slot-0 listener to the current field, so a replaced model's old field no
            // longer triggers passes. With a null vm, the slot is left without a listener.
            updateRegistration(0, vm0);
            // A null vm or a null field value passes null as the text.
            TextViewBindingAdapter.setText(this.tvResult, vm0 != null ? vm0.get() : null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.resultText
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
