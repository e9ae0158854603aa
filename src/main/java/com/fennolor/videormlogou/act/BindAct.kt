/*
 * Binds a phone number with an SMS code. A tap on getCodeTv checks the number and sets verifyCode
 * to "getCode"; the verifyCode observer then sends getPhoneCodeApi and starts a 60-second
 * countdown, which locks the button and clears verifyCode when it ends. submitTv, or the login
 * action of LoginYSZCDialog, runs submitBind, which checks both fields before sending the bind
 * request with BindSuccessCallback. When the view model sets isLoginEnabled to true, the number is
 * stored on App.loginUser and Text2AudioAct opens, while a true finishEvent simply closes the
 * screen.
 */
package com.fennolor.videormlogou.act

import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActLoginBindBinding
import com.fennolor.videormlogou.dialog.LoginYSZCDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import toast.ToastUtil
import com.fennolor.videormlogou.vm.LoginActVM
import app.ui.BindPrivacySpan
import app.ui.BindUserAgreementSpan
import app.vm.callback.submitBind
import app.vm.callback.BindSuccessCallback
import app.vm.callback.getPhoneCodeApi
import app.vm.callback.LoginResponseCodeHandler
import app.vm.callback.SwallowAppError
import app.vm.callback.ToastErrorCallback
import common.setClickListeners
import event.BindEvent

class BindAct : BaseVMActivity<ActLoginBindBinding, LoginActVM>() {
    private lateinit var mLoginYSZCDialog: LoginYSZCDialog
    private var loginType = 2
    /**
     * One timer serves the whole screen: 60 000 ms in ticks of 1 000 ms. It is started on each
     * code request and is cancelled and cleared in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val getCodeTv = selfVB.getCodeTv
            // Integer division drops the remainder, so 59 400 ms left shows as "59s".
            getCodeTv.text = "${millisUntilFinished / 1000}s"
            getCodeTv.setTextColor(this@BindAct.getColor(R.color.text_disabled))
            // The button is disabled again on every tick, so it stays locked for the whole
            // countdown.
            getCodeTv.isEnabled = false
        }

        override fun onFinish() {
            val getCodeTv = selfVB.getCodeTv
            getCodeTv.text = "获取验证码"
            getCodeTv.isEnabled = true
            getCodeTv.setTextColor(this@BindAct.getColor(R.color.theme))
            // Clearing verifyCode means the next tap sets "getCode" as a new value rather than
            // repeating the current one.
            selfVM.verifyCode.set(null)
        }
    }

    fun closeAct() {
        finish()
    }

    override fun initSelfConfig() {
        hideTitleBar = true
        setStatusBar(R.color.white, true)
        mLoginYSZCDialog = LoginYSZCDialog(this)
        loginType = intent.getIntExtra("LOGIN_ACT_TYPE", loginType)

    }

    override fun initView() {
        setClickListeners(this, selfVB.getCodeTv, selfVB.submitTv)
        selfVM.apply {
            verifyCode.observe {
                // Only the "getCode" marker sends a request; the null written by the timer's
                // onFinish is ignored here.
                if (it == "getCode") {
                    request(
                        { getPhoneCodeApi(selfVM) },
                        LoginResponseCodeHandler,
                        ToastErrorCallback
                    )
                    // The countdown starts in the same callback that issues the request, whatever
                    // the request later returns.
                    countDownTimer?.start()
                }
            }
            finishEvent.observe {
                if (it) {
                    finish()
                }
            }
            isLoginEnabled.observe {
                if (!it) return@observe
                // loginUser may be null; then the number is not stored, but the next screen still
                // opens and this one closes.
                App.loginUser?.mobile = userName.get()
                this@BindAct.openActivity(Text2AudioAct::class.java)
                finish()
            }
        }
        mLoginYSZCDialog.listener = object : LoginYSZCDialog.LoginActionListener {
            override fun onRegister() {
            }

            override fun onLogin() {
                // Choosing login in the dialog counts as agreeing. agreeChecked is set first, then
                // the same checks and request run as for the submit button.
                selfVM.agreeChecked.set(true)
                submitBind()
            }
        }
    }

    override fun bindViewModel(binding: ActLoginBindBinding, model: LoginActVM) {
        binding.setViewModel(model)
    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.getCodeTv -> {
                with(selfVM) {
                    // An empty number is caught first, then the trimmed number is tested with
                    // RegexUtils.isMobileSimple. Either failure shows a toast and sends nothing.
                    if (TextUtils.isEmpty(userName.get())) {
                        ToastUtil.showToast("请输入手机号")
                    } else {
                        if (!RegexUtils.isMobileSimple(
                                userName.get()?.trim()
                            )
                        ) {
                            ToastUtil.showToast("请输入正确的手机号")
                            // The return leaves singeClick entirely, so verifyCode stays unchanged
                            // and no countdown starts.
                            return
                        }
                        verifyCode.set("getCode")
                    }


                }
            }
        }
    }

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.submitTv -> {
                submitBind()
            }
        }
    }


    override fun getLayoutId() = R.layout.act_login_bind


    /**
     * The checks stop at the first failure: empty number, empty code, number format on the trimmed
     * text, then a trimmed code of exactly 6 characters. So "123456" passes, while "12345" or
     * "1234567" shows the code toast.
     */
    private fun submitBind() {
        val accountStr = selfVM.userName.get()
        val passwordStr = selfVM.password.get()
        if (TextUtils.isEmpty(accountStr)) {
            ToastUtil.showToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(passwordStr)) {
            ToastUtil.showToast("请输入验证码")
            return
        }
        if (!RegexUtils.isMobileSimple(accountStr.toString().trim())) {
            ToastUtil.showToast("请输入正确的手机号")
            return
        }
        if (passwordStr.toString().trim().length != 6) {
            ToastUtil.showToast("请输入正确的验证码")
            return
        }
        with(selfVM) {
            // Inside with(selfVM), this two-argument call resolves to the imported submitBind, not
            // to this private method, which takes no arguments.
            request({ submitBind(accountStr ?: "", passwordStr ?: "") }, BindSuccessCallback(this), SwallowAppError, true)
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Nulling the field turns the countDownTimer?.start() call in the verifyCode observer into
        // a no-op after destruction.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        selfVM.apply {
            loadingChange.dismissDialog.value = false
        }
    }

    override fun initData() {
        // The span offsets depend on this exact 19-character text. The first span covers indices 6
        // to 11, the first bracketed title with its brackets, and the second covers 13 to 18. The
        // single character at index 12 stays plain, so any change to the text needs new offsets.
        val spannableString =
            SpannableString("已阅读并同意《用户协议》和《隐私政策》")
        with(selfVB.agreementText) {
            // Without LinkMovementMethod the TextView would not pass taps on to the clickable
            // spans.
            movementMethod = LinkMovementMethod.getInstance()
            spannableString.setSpan(
                BindUserAgreementSpan(this@BindAct),
                6,
                12,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                BindPrivacySpan(this@BindAct),
                13,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannableString
        }
    }
}
