/*
 * Shows a centered, cancelable dialog from the VIP layout and wires its close icon to dismiss it.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog

class HomeVipDialog(context: Context) :
    BaseDialog(context) {


    override fun getLayoutId(): Int {
        return R.layout.dialog_vip_home
    }


    override fun initData() {
        window?.apply {
            setGravity(Gravity.CENTER)
        }
        this.setCancelable(true)
    }



    override fun initView() {
        findViewById<View>(R.id.nxzcTv).setOnClickListener {}
        findViewById<View>(R.id.guanbiIv).setOnClickListener { dismiss() }
        
    }
}
