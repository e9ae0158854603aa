/*
 * Shows a centered loading dialog from its layout with no background dimming and lets back press
 * cancel it; it adds no views or logic of its own.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog

class LoadingDialog(context: Context) : BaseDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_loading
    }

    override fun initData() {
        window?.apply {
            setGravity(Gravity.CENTER)
            // Zero dim leaves the screen behind fully visible while loading.
            setDimAmount(0f)
        }
        setCancelable(true)
    }

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
