/*
 * Holds the views of the bind-phone form, the phone and code fields, the code and submit buttons
 * and the agreement text, with the LoginActVM it binds to. The subclass finds the views, passes
 * them in and implements setViewModel.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.LoginActVM;

public abstract class ActLoginBindBinding extends ViewDataBinding {

    @NonNull
    public final TextView getCodeTv;

    @NonNull
    public final TextView submitTv;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final EditText codeEt;

    @Bindable
    protected LoginActVM mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass watches; ActLoginBindBindingImpl
     * passes 3.
     */
    protected ActLoginBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView getCodeTv,
        TextView submitTv,
        TextView agreementText,
        EditText phoneEt,
        EditText codeEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getCodeTv = getCodeTv;
        this.submitTv = submitTv;
        this.agreementText = agreementText;
        this.phoneEt = phoneEt;
        this.codeEt = codeEt;
    }

    public abstract void setViewModel(@Nullable LoginActVM viewModel);

    /**
     * Returns the model last given to setViewModel, or null before any is set.
     */
    @Nullable
    public LoginActVM getViewModel() {
        return mViewModel;
    }
}
