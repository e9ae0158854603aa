/*
 * Settings list whose rows come from the view model's items: they are set once in initView and
 * again on each change. A tap dispatches on the row's shown text. "关于我们" opens AboutAct, and
 * "退出登录" calls the view model's refresh. "注销账号" asks for confirmation in a TextDialog and calls
 * unregister only on confirm.
 */
package com.fennolor.videormlogou.act

import android.view.View
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.MyActListAdapter
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActSettingBinding
import com.fennolor.videormlogou.dialog.TextDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.vm.SettingActVM
import util.RecyclerViewUtils

/**
 * Settings (MyFM "设置"): about, log out, delete the account after a confirmation.
 */
class SettingAct : BaseVMActivity<ActSettingBinding, SettingActVM>() {
    private val adapter = MyActListAdapter()

    override fun getLayoutId() = R.layout.act_setting

    override fun bindViewModel(binding: ActSettingBinding, viewModel: SettingActVM) {
        binding.setVm(viewModel)
    }

    override fun initSelfConfig() {
        titleBar.titleText = "设置"
    }

    override fun initView() {
        RecyclerViewUtils.initRecyclerView(selfVB.recyclerView, adapter)
        adapter.setList(selfVM.items.get())
        selfVM.items.observe { adapter.setList(it) }
        // Rows are matched by their displayed text, so these strings must equal the texts the view
        // model supplies. A row with any other text does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.getItem(position).text) {
                "关于我们" -> openActivity(AboutAct::class.java)
                "退出登录" -> selfVM.refresh()
                "注销账号" -> TextDialog(this).showWithContent(
                    "注销后账号的全部数据将被删除且无法恢复，确定注销吗？",
                    object : TextDialog.OnDialogActionListener {
                        override fun onConfirm() = selfVM.unregister()
                        override fun onCancel() {}
                    })
            }
        }
    }

    override fun normalClick(v: View?) {}

    override fun singeClick(v: View?) {}
}
