/*
 * Entry screen with no title bar. When consent was given on an earlier start, initData goes
 * straight on. Otherwise it shows SplashDialog, goes on after agreement, and closes the screen on
 * refusal. start then requests a logged-in user's info before opening MainActivity, while a
 * logged-out user goes straight to it. openMain finishes the splash, so back from the main screen
 * does not return here.
 */
package com.fennolor.videormlogou

import android.content.Intent
import android.view.View
import app.vm.callback.SplashUserInfoRequest
import app.vm.callback.UserInfoSaveCallback
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActivitySplashBinding
import com.fennolor.videormlogou.dialog.SplashDialog
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.vm.SplashActVM

/**
 * The launcher: asks for consent on the first start, refreshes a logged-in user's info, then opens
 * the main tabs.
 */
class SplashAct : BaseVMActivity<ActivitySplashBinding, SplashActVM>() {

    override fun getLayoutId() = R.layout.activity_splash

    override fun bindViewModel(binding: ActivitySplashBinding, viewModel: SplashActVM) {}

    override fun initSelfConfig() {
        hideTitleBar = true
    }

    override fun initData() {
        // Consent was stored on an earlier start, so no dialog is shown.
        if (App.isAppInit) {
            start()
            return
        }
        val dialog = SplashDialog(this)
        dialog.listener = object : SplashDialog.SplashListener {
            override fun onAgree() {
                App.instance.initApp()
                start()
            }

            // Without consent the app goes no further.
            override fun onRefuse() {
                dialog.dismiss()
                finish()
            }
        }
        dialog.show()
    }

    private fun start() {
        if (App.isLoggedIn) {
            // The main screen opens whether the request succeeds or fails, so a failed refresh
            // never leaves the user on the splash. Only success hands the answer to
            // UserInfoSaveCallback.
            selfVM.request({ SplashUserInfoRequest.request() }, {
                UserInfoSaveCallback(it)
                openMain()
            }, { openMain() })
        } else {
            openMain()
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun normalClick(v: View?) {}

    override fun singeClick(v: View?) {}
}
