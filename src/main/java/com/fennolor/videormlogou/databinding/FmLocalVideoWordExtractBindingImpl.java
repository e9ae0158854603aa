/*
 * Shows a LocalVideoWordExtractVM's selectVideoText in tvChooseVideo. setVm, or a change to that
 * ObservableField, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the
 * flags, re-registers the field in slot 0 and copies its text into the view. The remaining seven
 * views are only exposed through the base-class fields.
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
import com.fennolor.videormlogou.vm.LocalVideoWordExtractVM;
import com.fennolor.videormlogou.widget.EgVideoView;

public class FmLocalVideoWordExtractBindingImpl extends FmLocalVideoWordExtractBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers are the array indices the constructor reads. 1 to 8 feed the base-class
        // fields in order, and index 0 is the ConstraintLayout.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.view8, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.videoPlaceholder, 4);
        sViewsWithIds.put(R.id.egVideoView, 5);
        sViewsWithIds.put(R.id.tvSelectVideo, 6);
        sViewsWithIds.put(R.id.tv_choose_video, 7);
        sViewsWithIds.put(R.id.tv_copy_text, 8);
    }

    private long mDirtyFlags = -1L;

    public FmLocalVideoWordExtractBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FmLocalVideoWordExtractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, used by updateRegistration(0, ...) in executeBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (LinearLayout) bindings[3]
            , (View) bindings[4]
            , (EgVideoView) bindings[5]
            , (TextView) bindings[6]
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
                // 0x4 lies inside the 0x7 mask, so the first pass sets tvChooseVideo from whatever
                // vm holds at that moment, even if it is null.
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
        // Any id other than BR.vm is declined with false.
        if (BR.vm == variableId) {
            setVm((LocalVideoWordExtractVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable LocalVideoWordExtractVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks the view model reference itself as replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so only bit 0x1 can be set here. A change reported under a property
        // id other than BR._all is ignored.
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
            // Taking and clearing under the lock keeps flags raised during the update for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalVideoWordExtractVM vm = mVm;
        // vm.selectVideoText
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> vm0 = vm != null ? vm.getSelectVideoText() : null;
            // Re-registering each pass moves the listener to the current vm's field, or drops it
            // when vm is null.
            updateRegistration(0, vm0);
            TextViewBindingAdapter.setText(this.tvChooseVideo, vm0 != null ? vm0.get() : null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.selectVideoText
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
