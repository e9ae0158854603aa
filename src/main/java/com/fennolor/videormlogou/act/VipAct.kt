/*
 * Hosts the membership purchase fragment (frg_vip) plus a retention dialog that appears when a
 * non-VIP user tries to leave. initSelfConfig finds the fragment and shows its title bar and back
 * icon. initListener wires the dialog: a chosen payment type is selected on the fragment and its
 * pay view is clicked, and an opened membership finishes with result 206. backDialog is lateinit
 * and is created in initView, so it must exist before initListener assigns its listener.
 */
package com.fennolor.videormlogou.act

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.BarUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.ActVipBinding
import com.fennolor.videormlogou.dialog.VIPBackTipDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.frm.VipFM
import com.fennolor.videormlogou.vm.FrmVipVM
import event.BindEvent

class VipAct : BaseVMActivity<ActVipBinding, FrmVipVM>() {

    private  lateinit var backDialog: VIPBackTipDialog
    private  var frg: VipFM? =null

    override fun getLayoutId(): Int {
        return R.layout.act_vip
    }
    override fun onEventMessage(event: BindEvent) {

    }
    override fun initView() {
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setNavBarColor(this, getColor(R.color.white_F2F2F7))
        backDialog = VIPBackTipDialog(this)
    }

    override fun initListener() {
        backDialog.listener = object : VIPBackTipDialog.VipActionListener {
            override fun onVipOpened() {
                setResult(206)
                finish()
            }

            override fun onPaymentSelected(payType: String) {
                // "wx" maps to pay type 1, and any other value maps to 0.
                if (TextUtils.equals(payType, "wx")) {
                    frg?.selectPayType(1)
                } else {
                    frg?.selectPayType(0)
                }
                // Starts payment as if the user had tapped the fragment's pay view.
                frg?.selfVB?.viewPayClick?.callOnClick()
            }
        }
        selfVM.payState.observe { }
    }

    override fun onBackPressed() {
        if (App.isVip) {
            super.onBackPressed()
        } else {
            // A result of -1 leaves at once; any other result, including a null fragment, shows
            // the dialog and preselects pay type 1.
            if (frg?.selectVipType(0)==-1){
                super.onBackPressed()
            }else{
                backDialog.show()
                frg?.selectPayType(1)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        backDialog?.run {
        }
    }

    override fun normalClick(v: View?) {

    }
    override fun singeClick(v: View?) {

    }

    override fun bindViewModel(dataBinding: ActVipBinding, vm: FrmVipVM) {
    }

    override fun initSelfConfig() {
        // The hard cast requires frg_vip to hold a VipFM.
        frg = supportFragmentManager.findFragmentById(R.id.frg_vip) as VipFM
        frg?.run {
            val vip = selfVB
            vip.titleBar.visibility = View.VISIBLE
            vip.ivBack.isVisible = true
        }

    }
}
