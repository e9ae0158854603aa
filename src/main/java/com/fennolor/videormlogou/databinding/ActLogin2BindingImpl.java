package com.fennolor.videormlogou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * act_login2, the login of LOGIN_ACT_TYPE 2: the same views as act_login, so LoginAct takes it as
 * an ActLoginBinding.
 */
public class ActLogin2BindingImpl extends ActLoginBindingImpl {

    public ActLogin2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
