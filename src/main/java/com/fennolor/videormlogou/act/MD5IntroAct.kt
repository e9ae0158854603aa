/*
 * Static MD5 introduction screen: it only sets the status bar colour and the title text, and it
 * binds nothing to its view model, registers no listeners and handles no clicks, events or
 * results.
 */
package com.fennolor.videormlogou.act

import android.view.View
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActMd5IntroBinding
import com.fennolor.videormlogou.vm.MD5IntroVM
import event.BindEvent

/**
 * MD5 Activity
 */
class MD5IntroAct : BaseVMActivity<ActMd5IntroBinding, MD5IntroVM>() {

    override fun getLayoutId(): Int = R.layout.act_md5_intro

    override fun bindViewModel(binding: ActMd5IntroBinding, viewModel: MD5IntroVM) {

    }

    override fun initSelfConfig() {
        setStatusBar(R.color.colorWindow, true)
        this.titleBar.titleText = "MD5介绍"
    }

    override fun initView() {
    }

    override fun initListener() {

    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun normalClick(view: View?) {
    }

    override fun singeClick(view: View?) {
    }
}
