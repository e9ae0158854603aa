/*
 * Holds the views of the SMS-code login form, the phone and code fields, the code and submit
 * buttons, agreeCb with its agreement text and wxLoginTv, along with the LoginActVM it binds to.
 * The subclass finds the views, passes them to the constructor and implements setViewModel.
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

public abstract class ActLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final EditText codeEt;

    @NonNull
    public final TextView getCodeTv;

    @NonNull
    public final TextView submitTv;

    @NonNull
    public final CheckBox agreeCb;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView wxLoginTv;

    @Bindable
    protected LoginActVM mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass watches; ActLoginBindingImpl
     * passes 3.
     */
    protected ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText phoneEt,
        EditText codeEt,
        TextView getCodeTv,
        TextView submitTv,
        CheckBox agreeCb,
        TextView agreementText,
        TextView wxLoginTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEt = phoneEt;
        this.codeEt = codeEt;
        this.getCodeTv = getCodeTv;
        this.submitTv = submitTv;
        this.agreeCb = agreeCb;
        this.agreementText = agreementText;
        this.wxLoginTv = wxLoginTv;
    }

    public abstract void setViewModel(@Nullable LoginActVM viewModel);

    /**
     * Null until setViewModel is called.
     */
    @Nullable
    public LoginActVM getViewModel() {
        return mViewModel;
    }
}
