/*
 * Centered, full-width guide dialog with one dismiss button and a check box whose state is written
 * to SPUtil on every change.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.ScreenUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog
import com.fennolor.videormlogou.util.SPUtil

class TeachRmSyDialog(context: Context) : BaseDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_teach_rmsy
    }

    override fun initData() {
        window?.run {
            setGravity(Gravity.CENTER)
            attributes.width = ScreenUtils.getScreenWidth()
        }
        setCancelable(true)
    }

    override fun initView() {
        findViewById<View>(R.id.button_known)!!.setOnClickListener {
            dismiss()
        }

        // A checked box keeps the dialog from showing again (RmMaskedVideoAct reads SPUtil.noSyDialog).
        findViewById<CheckBox>(R.id.checkbox)!!.setOnCheckedChangeListener { _, checked -> SPUtil.putNoSyDialog(checked) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
