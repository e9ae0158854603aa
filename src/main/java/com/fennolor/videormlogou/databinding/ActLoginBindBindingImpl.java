/*
 * Keeps the bind-phone form and LoginActVM in step both ways. A set on one of the model's
 * observable fields marks a dirty bit through onFieldChange, and the next executeBindings writes
 * the values into the edit texts. Typing runs the inverse listeners, which write the text back
 * into the same fields. Edits reach the model only once setViewModel has given one, and the text
 * watchers are attached only on a pass that follows invalidateAll.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennolor.videormlogou.BR;
import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.vm.LoginActVM;

/**
 * act_login_bind, the bind-phone form: phoneEt and codeEt are bound both ways to viewModel.userName and viewModel.password.
 */
public class ActLoginBindBindingImpl extends ActLoginBindBinding  {

    /**
     * Root is slot 0 and the five views take 1 to 5, hence the 6 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.getCodeTv, 1);
        sViewsWithIds.put(R.id.submitTv, 2);
        sViewsWithIds.put(R.id.agreementText, 3);
        sViewsWithIds.put(R.id.phoneEt, 4);
        sViewsWithIds.put(R.id.codeEt, 5);
    }

    /**
     * With no model, or a null userName field, the typed text is dropped; nothing is kept to
     * replay later.
     */
    private InverseBindingListener phoneEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.userName follows the text
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEt);
            LoginActVM viewModel = mViewModel;
            if (viewModel != null && viewModel.getUserName() != null) {
                viewModel.getUserName().set(callbackArg_0);
            }
        }
    };

    private InverseBindingListener codeEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.password (the SMS code) follows the text
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEt);
            LoginActVM viewModel = mViewModel;
            if (viewModel != null && viewModel.getPassword() != null) {
                viewModel.getPassword().set(callbackArg_0);
            }
        }
    };

    private long mDirtyFlags = -1L;

    public ActLoginBindBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActLoginBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 userName, 1 password, 2 agreeChecked, matching the bits 0x1,
        // 0x2 and 0x4 in the flag mapping.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is raised only here; executeBindings uses it to attach the text watchers,
                // so they are set up on the first pass after construction.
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

    /**
     * The layout's variable is BR.vm; any other id returns false so the caller knows it was not
     * taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((LoginActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises 0x8 and schedules a rebind; the new model's fields are registered during that pass,
     * not here.
     */
    public void setViewModel(@Nullable LoginActVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField reports a set with fieldId BR._all, so a set on any of the three fields
        // marks its bit: a password set arrives as localFieldId 1 and ORs in 1L << 1 = 0x2.
        // Returning true makes ViewDataBinding schedule a rebind.
        if (localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActVM viewModel = mViewModel;
        String viewModelUserNameGet = null;
        String viewModelPasswordGet = null;
        Boolean viewModelAgreeCheckedGet = null;

        // updateRegistration points each slot at the model's current field so later sets on it are
        // heard; with no model both texts are written as null below, which empties them.
        if (viewModel != null) {
            updateRegistration(0, viewModel.getUserName());
            updateRegistration(1, viewModel.getPassword());
            // agreeChecked is registered too, so a set on it also starts a pass that rewrites the
            // two texts.
            updateRegistration(2, viewModel.getAgreeChecked());
            viewModelUserNameGet = viewModel.getUserName().get();
            viewModelPasswordGet = viewModel.getPassword().get();
            viewModelAgreeCheckedGet = viewModel.getAgreeChecked().get();
        }
        // Both texts are written on every pass whatever bit is set; TextViewBindingAdapter.setText
        // returns early when the text is unchanged, so the inverse listener's own write does not
        // echo back into the field.
        TextViewBindingAdapter.setText(this.phoneEt, viewModelUserNameGet);
        TextViewBindingAdapter.setText(this.codeEt, viewModelPasswordGet);

        // Only a pass after invalidateAll carries 0x10; setViewModel raises 0x8 alone, so swapping
        // models keeps the same watchers, which read mViewModel afresh on each edit.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEt, null, null, null, phoneEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEt, null, null, null, codeEtandroidTextAttrChanged);

        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.agreeChecked
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
