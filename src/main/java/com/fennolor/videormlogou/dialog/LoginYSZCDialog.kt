/*
 * Centered, cancelable dialog with login and register buttons that forward to
 * LoginActionListener's onLogin and onRegister. Neither button dismisses the dialog, so the
 * listener must close it if needed, and with no listener set the taps do nothing.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog

class LoginYSZCDialog(context: Context) : BaseDialog(context) {

    private var loginTv: TextView? = null
    private var registerTv: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_login_or_register
    }

    var listener: LoginActionListener? = null

    override fun initData() {
        window?.apply {
            setGravity(Gravity.CENTER)
        }
        this.setCancelable(true)
    }

    override fun initView() {
        this.loginTv = findViewById<TextView>(R.id.loginTv)
        registerTv = findViewById<TextView>(R.id.registerTv)
        loginTv?.setOnClickListener {
            listener?.onLogin()
        }
        registerTv?.setOnClickListener {
            listener?.onRegister()
        }
    }

    interface LoginActionListener {
        fun onLogin()
        fun onRegister()
    }
}
