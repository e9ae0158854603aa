package com.fennolor.videormlogou.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.fennolor.videormlogou.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * Activity with a data-binding page [B] (laid into the base frame under the title bar) and a view
 * model [VM] of the class given as second type argument. On create: bindViewModel, then
 * initSelfConfig, initView, initListener, initData.
 */
abstract class BaseVMActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    lateinit var selfVB: B
    lateinit var selfVM: VM
    private val loadingDialog by lazy { LoadingDialog(this) }

    abstract fun getLayoutId(): Int

    abstract fun bindViewModel(binding: B, viewModel: VM)

    /** Status bar, title bar and other window settings. */
    open fun initSelfConfig() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfVB = DataBindingUtil.inflate(layoutInflater, getLayoutId(), baseBinding.container, true)
        selfVB.lifecycleOwner = this
        selfVM = ViewModelProvider(this)[viewModelClass(javaClass, BaseVMActivity::class.java)]
        selfVM.loadingChange.showDialog.observe(this) { loadingDialog.show() }
        selfVM.loadingChange.dismissDialog.observe(this) { loadingDialog.dismiss() }
        bindViewModel(selfVB, selfVM)
        initSelfConfig()
        initView()
        initListener()
        initData()
    }
}

/** The view-model class given as second type argument of [base] in [cls]'s superclasses. */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> viewModelClass(cls: Class<*>, base: Class<*>): Class<VM> {
    var type = cls.genericSuperclass
    while (!(type is ParameterizedType && type.rawType == base)) {
        type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
    }
    return type.actualTypeArguments[1] as Class<VM>
}
