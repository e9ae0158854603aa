/*
 * Bottom-sheet dialog tied to a MultiCutAct, offering two cut modes and a cancel view. The two
 * option views forward to cutListener's onLeftClick and onRightClick with a null argument and
 * leave the dialog open, so the listener decides whether to dismiss; only the cancel view closes
 * it.
 */
package com.fennolor.videormlogou.dialog

import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.MultiCutAct
import com.fennolor.videormlogou.base.BaseDialog

import callback.Callback

class CutJTorTmDialog(context: MultiCutAct) :
    BaseDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_cut_beat_or_time
    }

    /**
     * When unset, tapping either option does nothing.
     */
    var cutListener: Callback? = null

    override fun initData() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ScreenUtils.getScreenWidth()
        }
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
    }

    override fun initView() {

        findViewById<View>(R.id.sjTv).setOnClickListener {
            cutListener?.onLeftClick(null)
        }
        findViewById<View>(R.id.jpTv).setOnClickListener {
            cutListener?.onRightClick(null)
        }
        findViewById<View>(R.id.quxiaoTv).setOnClickListener {
            dismiss()
        }


    }


}
