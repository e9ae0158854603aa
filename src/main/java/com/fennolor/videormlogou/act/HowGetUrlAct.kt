/*
 * A static help screen on getting a link. It only sets the status bar colour and the title, so
 * everything it shows comes from its layout.
 */
package com.fennolor.videormlogou.act

import android.view.View
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActHowGetUrlBinding
import com.fennolor.videormlogou.vm.HowGetURLVM
import event.BindEvent

class HowGetUrlAct : BaseVMActivity<ActHowGetUrlBinding, HowGetURLVM>() {

    override fun getLayoutId() = R.layout.act_how_get_url

    override fun bindViewModel(binding: ActHowGetUrlBinding, vm: HowGetURLVM) {

    }

    override fun initSelfConfig() {
        setStatusBar(R.color.color_EDF3FC, true)
        titleBar.titleText = "如何获取链接"
    }

    /**
     * No listeners, data or events are handled here; every remaining hook is left empty.
     */
    override fun initListener() {

    }

    override fun initData() {

    }

    override fun onEventMessage(event: BindEvent) {

    }

    override fun normalClick(v: View?) {

    }

    override fun singeClick(v: View?) {

    }

}
