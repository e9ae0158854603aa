/*
 * Keeps etUrl and two label TextViews in step with the videoUrl, oldMd5Label and newMd5Label
 * ObservableFields of FrmUrlMd5ChangeVM. Calling setVm, or a change to any of those fields, sets a
 * dirty bit and requests a rebind. executeBindings then re-registers listeners on the fields and
 * writes their texts. Text entered in etUrl flows back into vm.videoUrl through an inverse
 * listener, which the pass after invalidateAll attaches.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.BR;
import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.vm.FrmUrlMd5ChangeVM;
import com.fennolor.videormlogou.widget.EgVideoView;

public class FmChangeMd5OfUrlBindingImpl extends FmChangeMd5OfUrlBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10 and 11 are id-tagged views with no public field. The constructor keeps them as
        // private mboundView10 and mboundView11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etUrl, 1);
        sViewsWithIds.put(R.id.tvClearPast, 2);
        sViewsWithIds.put(R.id.viewGetUrlClick, 3);
        sViewsWithIds.put(R.id.tvGetVideoUrl, 4);
        sViewsWithIds.put(R.id.tipLayout, 5);
        sViewsWithIds.put(R.id.resultLayout, 6);
        sViewsWithIds.put(R.id.egVideoView, 7);
        sViewsWithIds.put(R.id.tvDownLoadNewMd5Video, 8);
        sViewsWithIds.put(R.id.rvAllSupport, 9);
        sViewsWithIds.put(R.id.tvOldMd5, 10);
        sViewsWithIds.put(R.id.tvNewMd5, 11);
    }
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    // Inverse binding of etUrl's text: what the user types or pastes goes into vm.videoUrl.
    private InverseBindingListener etUrlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etUrl);
            // Reads mVm when the text changes, so text typed with no vm set, or while its videoUrl
            // is null, is not stored.
            FrmUrlMd5ChangeVM vm = mVm;
            if (vm != null && vm.getVideoUrl() != null) {
                vm.getVideoUrl().set(callbackArg_0);
            }
        }
    };

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FmChangeMd5OfUrlBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FmChangeMd5OfUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (EgVideoView) bindings[7]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]
            );
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView11 = (TextView) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, and it selects the branch of executeBindings that attaches
                // the text watcher to etUrl.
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
            setVm((FrmUrlMd5ChangeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable FrmUrlMd5ChangeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 marks a replaced vm. It lies inside the 0xf mask, so the next pass reads all
            // three fields from the new vm.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is vm.videoUrl (dirty bit 0x1), 1 vm.oldMd5Label (0x2), 2 vm.newMd5Label (0x4).
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                    // For a newMd5Label change, localFieldId is 2, so 1L << 2 sets 0x4, which the
                    // 0xf test in executeBindings picks up.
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
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FrmUrlMd5ChangeVM vm = mVm;
        ObservableField<java.lang.String> vmVideoUrl = null;
        ObservableField<java.lang.String> vmOldMd5Label = null;
        ObservableField<java.lang.String> vmNewMd5Label = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // With a null vm the three locals stay null. The registrations below then drop their
            // listeners, and all three TextViews receive null text.
            if (vm != null) {
                vmVideoUrl = vm.getVideoUrl();
                vmOldMd5Label = vm.getOldMd5Label();
                vmNewMd5Label = vm.getNewMd5Label();
            }
            // Slot numbers must match the bit layout in onFieldChange, because updateRegistration
            // reports each field's later changes under its slot.
            updateRegistration(0, vmVideoUrl);
            updateRegistration(1, vmOldMd5Label);
            updateRegistration(2, vmNewMd5Label);
            // The adapter skips the write when the text already matches, so text that the inverse
            // listener has just stored does not reset the field.
            TextViewBindingAdapter.setText(this.etUrl, vmVideoUrl != null ? vmVideoUrl.get() : null);
            TextViewBindingAdapter.setText(this.mboundView10, vmOldMd5Label != null ? vmOldMd5Label.get() : null);
            TextViewBindingAdapter.setText(this.mboundView11, vmNewMd5Label != null ? vmNewMd5Label.get() : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Once this runs, each edit to etUrl's text calls the inverse listener's onChange.
            TextViewBindingAdapter.setTextWatcher(this.etUrl, null, null, null, etUrlandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.videoUrl
        flag 1 (0x2L): vm.oldMd5Label
        flag 2 (0x4L): vm.newMd5Label
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
