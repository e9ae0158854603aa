package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.LoginResponBean

class LoginActVM : BaseViewModel() {

    var userName = ObservableField<String>()
    var password = ObservableField<String>()
    var verifyCode = ObservableField<String>()
    /**
     * The agreement starts unchecked, and login starts disabled.
     */
    var agreeChecked = ObservableField<Boolean>(false)
    private val inputText = ObservableField<String>()
    val isLoginEnabled = ObservableField(false)
    /** The user that the last login answered with. */
    val loginResult = ObservableField<LoginResponBean>()
    /** Set to true once the screen's work is done: the screen closes. */
    val finishEvent = ObservableField(false)


}
