/*
 * Shows a centered, cancelable prompt to open VIP membership whose body and button text depend on
 * mode, and passes a confirm tap to an optional listener. Both mode and listener are read inside
 * initView, so they must be set before it runs. A mode other than 2 or 3 leaves the layout's own
 * text.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog

class OpenVipDialog(context: Context) : BaseDialog(context) {

    /**
     * The default 1 matches neither branch in initView, so the layout's text stays.
     */
    var mode = 1
    var listener: OnVipOpenListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_open_vip
    }

    override fun initData() {
        window?.setGravity(Gravity.CENTER)
        setCancelable(true)
    }

    override fun initView() {
        findViewById<View>(R.id.button_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.button_confirm).setOnClickListener {
            // The listener runs before dismiss; with a null listener the button just closes the
            // dialog.
            listener?.onConfirm()
            dismiss()
        }

        // Mode 2: download/save limit, mode 3: listening trial limit
        if (mode == 2) {
            findViewById<TextView>(R.id.text_content).text = "下载和保存视频需要开通VIP会员权限，请开通会员解除限制"
            findViewById<TextView>(R.id.text_open_vip).text = "解除限制"
        } else if (mode == 3) {
            findViewById<TextView>(R.id.text_content).text = "已试听300字，可开通会员继续试听"
            findViewById<TextView>(R.id.text_open_vip).text = "开通会员"
        }
    }

    interface OnVipOpenListener {
        fun onConfirm()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
