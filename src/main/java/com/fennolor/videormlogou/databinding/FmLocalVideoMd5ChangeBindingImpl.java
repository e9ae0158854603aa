/*
 * Connects a LocalVideoMd5VM to two text views that show its oldMd5Text and newMd5Label.
 * setViewModel, or a change in either observed field, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock, re-registers both
 * ObservableFields in slots 0 and 1, and copies their values into the text views. The other ten
 * views are only exposed as fields.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennolor.videormlogou.BR;
import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.vm.LocalVideoMd5VM;
import com.fennolor.videormlogou.widget.EgVideoView;

public class FmLocalVideoMd5ChangeBindingImpl extends FmLocalVideoMd5ChangeBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 10 feed the base-class fields in order. 11 and 12 are the text views that
        // receive the two values. Index 0 is the ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view8, 1);
        sViewsWithIds.put(R.id.tv_choose, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.egVideoView, 5);
        sViewsWithIds.put(R.id.resultLayout, 6);
        sViewsWithIds.put(R.id.actionLayout, 7);
        sViewsWithIds.put(R.id.tv_rechoose, 8);
        sViewsWithIds.put(R.id.tv_funclick, 9);
        sViewsWithIds.put(R.id.viewGetUrlClick, 10);
        sViewsWithIds.put(R.id.tvOldMd5, 11);
        sViewsWithIds.put(R.id.tvNewMd5, 12);
    }
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public FmLocalVideoMd5ChangeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FmLocalVideoMd5ChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed-field slots, matching the two updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 2
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (View) bindings[4]
            , (EgVideoView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            );
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView12 = (TextView) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8. The text block in executeBindings tests 0x7, so it runs once
                // setViewModel or a field change has set one of the lower bits.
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
        // Only BR.vm is accepted and routed to setViewModel. Any other id returns false without
        // touching state.
        if (BR.vm == variableId) {
            setViewModel((LocalVideoMd5VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LocalVideoMd5VM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0x7 mask, so a new view model refreshes both text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.oldMd5Text (dirty bit 0x1), 1 viewModel.newMd5Label (0x2).
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 1) {
            synchronized(this) {
                    // Returning true lets the base class request a rebind; other ids leave the
                    // flags alone.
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
            // Copying and zeroing under the lock keeps any flag raised during the view update for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalVideoMd5VM viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelOldMd5Text = null;
        ObservableField<java.lang.String> viewModelNewMd5Label = null;
        // Example: after setViewModel the flags are 0x8|0x4 = 0xC, and 0xC & 0x7 = 0x4, so the
        // block runs. With 0x8 alone the result is 0 and no text is set.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelOldMd5Text = viewModel.getOldMd5Text();
                viewModelNewMd5Label = viewModel.getNewMd5Label();
            }
            // Registering on every pass moves the listeners to the current view model's fields.
            // Passing null drops them when there is no view model.
            updateRegistration(0, viewModelOldMd5Text);
            updateRegistration(1, viewModelNewMd5Label);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelOldMd5Text != null ? viewModelOldMd5Text.get() : null);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelNewMd5Label != null ? viewModelNewMd5Label.get() : null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.oldMd5Text
        flag 1 (0x2L): viewModel.newMd5Label
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
