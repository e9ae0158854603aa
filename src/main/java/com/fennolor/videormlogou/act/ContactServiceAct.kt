/*
 * Binds ContactActVM to the layout as vm, then requests the contact info once when data loads. The
 * answer goes to ContactInfoCallback, built over that same view model, and a failure goes to
 * ToastErrorCallback. The layout shows what the view model holds.
 */
package com.fennolor.videormlogou.act

import android.view.View
import app.vm.callback.ContactInfoCallback
import app.vm.callback.ContactRequest
import app.vm.callback.ToastErrorCallback
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActServiceBinding
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.vm.ContactActVM

/**
 * Customer service (MyFM "联系客服"): the QQ and phone of api/contact.
 */
class ContactServiceAct : BaseVMActivity<ActServiceBinding, ContactActVM>() {

    override fun getLayoutId() = R.layout.act_service

    override fun bindViewModel(binding: ActServiceBinding, viewModel: ContactActVM) {
        binding.setVm(viewModel)
    }

    override fun initSelfConfig() {
        titleBar.titleText = "联系客服"
    }

    override fun initData() {
        selfVM.request({ ContactRequest.request() }, ContactInfoCallback(selfVM), ToastErrorCallback)
    }

    override fun normalClick(v: View?) {}

    override fun singeClick(v: View?) {}
}
