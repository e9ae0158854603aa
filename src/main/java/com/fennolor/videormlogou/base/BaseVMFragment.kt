/*
 * Builds the fragment's data-binding page and its view model, links the model's loading requests
 * to the loading dialog, then hands both to the subclass's bindViewModel before the root view is
 * returned.
 */
package com.fennolor.videormlogou.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import event.BindEvent

/**
 * Fragment with a data-binding page [B] and a view model [VM] of the class given as second type
 * argument; bindViewModel runs before BaseFragment's initView, initListener and initData.
 */
abstract class BaseVMFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    /**
     * Both are set in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selfVB: B
    lateinit var selfVM: VM

    abstract fun bindViewModel(binding: B, viewModel: VM)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        selfVB = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Lets LiveData bound in the layout update the views.
        selfVB.lifecycleOwner = this
        selfVM = ViewModelProvider(this)[viewModelClass(javaClass, BaseVMFragment::class.java)]
        selfVM.loadingChange.showDialog.observe(this) { loadingDialog?.show() }
        selfVM.loadingChange.dismissDialog.observe(this) { loadingDialog?.dismiss() }
        // Called last, so the subclass gets both fields already set and the dialog already linked.
        bindViewModel(selfVB, selfVM)
        return selfVB.root
    }

    /**
     * Empty defaults, so a subclass overrides only the hooks it needs.
     */
    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}

    override fun onSingleClick(v: View) {}

    override fun onDoubleClick(v: View) {}

    override fun onEventMessage(event: BindEvent) {}
}
