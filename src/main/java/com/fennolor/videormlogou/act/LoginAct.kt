/*
 * SMS and WeChat login screen. The layout is picked from LOGIN_ACT_TYPE, and the view model holds
 * the phone, code and agreement fields the layout binds. The code button checks the phone, sends
 * the code request and locks itself for 60 seconds. Submit checks the phone and a six-character
 * code, and opens the agreement dialog while the box is unticked. The WeChat button sends an auth
 * request whose code returns as a LoginMessageEvent; both paths end in login, and the view model's
 * finishEvent closes the screen.
 */
package com.fennolor.videormlogou.act

import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import app.ui.LoginPrivacySpan
import app.ui.LoginUserAgreementSpan
import app.vm.callback.LoginResponseCodeHandler
import app.vm.callback.LoginSuccessCallback
import app.vm.callback.ToastErrorCallback
import app.vm.callback.getPhoneCodeApi
import app.vm.callback.goLogin
import com.blankj.utilcode.util.RegexUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActLoginBinding
import com.fennolor.videormlogou.dialog.LoginYSZCDialog
import com.fennolor.videormlogou.event.LoginMessageEvent
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.vm.LoginActVM
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import common.setClickListeners
import event.BindEvent
import toast.ToastUtil

/**
 * Login by SMS code (api/send/code, api/login) or WeChat; LOGIN_ACT_TYPE 2 shows act_login2, any
 * other act_login. The agreement must be accepted before a login is sent.
 */
class LoginAct : BaseVMActivity<ActLoginBinding, LoginActVM>() {
    private lateinit var mLoginYSZCDialog: LoginYSZCDialog

    /**
     * Runs for 60 seconds in 1-second ticks. Each tick shows the whole seconds left, e.g. 59000 ms
     * shows 59s, and keeps the button grey and disabled until onFinish restores it. The field is
     * nullable so onDestroy can drop it.
     */
    private var countDownTimer: CountDownTimer? = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            selfVB.getCodeTv.text = "${millisUntilFinished / 1000}s"
            selfVB.getCodeTv.setTextColor(getColor(R.color.text_disabled))
            selfVB.getCodeTv.isEnabled = false
        }

        override fun onFinish() {
            selfVB.getCodeTv.text = "获取验证码"
            selfVB.getCodeTv.isEnabled = true
            selfVB.getCodeTv.setTextColor(getColor(R.color.theme))
        }
    }

    /**
     * Any other value, including a missing extra (default 1), gives act_login.
     */
    override fun getLayoutId() =
        if (intent.getIntExtra("LOGIN_ACT_TYPE", 1) == 2) R.layout.act_login2 else R.layout.act_login

    override fun bindViewModel(binding: ActLoginBinding, viewModel: LoginActVM) {
        binding.setViewModel(viewModel)
    }

    override fun initSelfConfig() {
        hideTitleBar = true
        setStatusBar(R.color.white, true)
        mLoginYSZCDialog = LoginYSZCDialog(this)
    }

    override fun initView() {
        setClickListeners(this, selfVB.getCodeTv, selfVB.submitTv, selfVB.wxLoginTv)
        selfVM.finishEvent.observe { if (it) finish() }
        mLoginYSZCDialog.listener = object : LoginYSZCDialog.LoginActionListener {
            override fun onRegister() {
                mLoginYSZCDialog.dismiss()
            }

            // Accepting in the dialog ticks the agreement box and logs in right away.
            override fun onLogin() {
                mLoginYSZCDialog.dismiss()
                selfVM.agreeChecked.set(true)
                submitLogin()
            }
        }
    }

    override fun initData() {
        val text = SpannableString("已阅读并同意《用户协议》和《隐私政策》")
        // Offsets 6 to 12 (end exclusive) cover 《用户协议》 and 13 to the end cover 《隐私政策》 in the
        // sentence above. Changing that text means moving these offsets.
        text.setSpan(LoginUserAgreementSpan(this), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(LoginPrivacySpan(this), 13, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the clickable spans would not receive taps.
        selfVB.agreementText.movementMethod = LinkMovementMethod.getInstance()
        selfVB.agreementText.text = text
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.getCodeTv -> {
                // An empty or malformed phone sends no request and starts no countdown.
                if (!checkPhone()) return
                selfVM.request({ getPhoneCodeApi(selfVM) }, LoginResponseCodeHandler, ToastErrorCallback)
                // The countdown starts as soon as the request is sent, without waiting for its
                // answer.
                countDownTimer?.start()
            }

            R.id.submitTv -> submitLogin()
            R.id.wxLoginTv -> {
                val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                // Without WeChat installed no request goes out, only a toast.
                if (wxapi.isWXAppInstalled) {
                    wxapi.sendReq(SendAuth.Req().apply {
                        scope = "snsapi_userinfo"
                        state = "wechat_sdk_login"
                    })
                } else {
                    ToastUtil.showToast(getString(R.string.install_wechat))
                }
            }
        }
    }

    override fun normalClick(v: View?) {}

    /** WeChat's answer (WXEntryActivity) carries the code that api/login takes. */
    override fun onEventMessage(event: BindEvent) {
        // Only events tagged LOGIN_EVENT that carry data are handled; the data's string form is
        // sent as the WeChat code.
        if (event is LoginMessageEvent && event.tag == "LOGIN_EVENT" && event.data != null) {
            login(mapOf("type" to "wechat", "code" to event.data.toString()))
        }
    }

    /**
     * Returns true only for a non-empty trimmed number that RegexUtils.isMobileSimple accepts.
     * Otherwise it toasts the reason and returns false.
     */
    private fun checkPhone(): Boolean {
        val phone = selfVM.userName.get()?.trim()
        when {
            TextUtils.isEmpty(phone) -> ToastUtil.showToast("请输入手机号")
            !RegexUtils.isMobileSimple(phone) -> ToastUtil.showToast("请输入正确的手机号")
            else -> return true
        }
        return false
    }

    private fun submitLogin() {
        if (!checkPhone()) return
        val code = selfVM.password.get()?.trim() ?: ""
        // Only the trimmed length is checked, six characters, not whether they are digits.
        if (code.length != 6) {
            ToastUtil.showToast("请输入正确的验证码")
        } else if (selfVM.agreeChecked.get() != true) {
            // An unticked agreement opens the dialog instead of logging in. The dialog's onLogin
            // ticks the box and comes back here.
            mLoginYSZCDialog.show()
        } else {
            // userName cannot be null here, because checkPhone has just rejected an empty value.
            login(mapOf("type" to "phone", "phone" to selfVM.userName.get()!!.trim(), "code" to code))
        }
    }

    private fun login(params: Map<String, String>) {
        // Phone and WeChat logins share this request. Success goes to LoginSuccessCallback with
        // the view model, and errors are toasted.
        selfVM.request({ goLogin(params) }, LoginSuccessCallback(selfVM), ToastErrorCallback, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so that no later tick or finish touches the views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
