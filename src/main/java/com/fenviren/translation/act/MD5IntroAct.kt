/*
 * Shows a fixed MD5 introduction screen: initView sets the status bar and the title text, and
 * every other hook, including both click handlers and the event callback, is empty, so no view
 * model data is bound and no input is handled here.
 */
package com.fenviren.translation.act

import android.view.View
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActMd5IntroBinding
import com.fennolor.videormlogou.vm.MD5IntroVM
import event.BindEvent

class MD5IntroAct: BaseVMActivity<ActMd5IntroBinding, MD5IntroVM>() {
    override fun onEventMessage(event: BindEvent) {}
    override fun getLayoutId(): Int {
        return R.layout.act_md5_intro
    }

    override fun bindViewModel(binding: ActMd5IntroBinding, viewModel: MD5IntroVM) {
    }

    override fun initView() {
        setStatusBar(2131034774, true)
        titleBar.titleText = "MD5介绍"
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun normalClick(view: View?) {
    }

    override fun singeClick(view: View?) {
    }
}
