/*
 * Centered dialog that shows one text and copies another. setText2 fills the shown text, which
 * must be set before initView reads it. setCopyText sets the clipboard text, which is read only
 * when the copy button is tapped. The clear button sends an empty string to the listener and does
 * not touch the clipboard.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog

class ShearPlateDialog(context: Context) : BaseDialog(context) {

    /**
     * Read only once, in initView; a later setText2 does not change views already filled.
     */
    private var text: String = ""
    var copyText: String = ""
        private set
    var listener: OnTextListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_shearplate_text
    }

    override fun initData() {
        window?.run {
            setGravity(Gravity.CENTER)
            attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)
        }
        setCancelable(true)
    }

    override fun initView() {
        findViewById<TextView>(R.id.text_clip_content)!!.text = text
        findViewById<View>(R.id.button_shear_copy)!!.setOnClickListener {
            ClipboardUtils.copyText(copyText)
            dismiss()
        }

        findViewById<View>(R.id.button_clear_text)!!.setOnClickListener {
            // Clearing is left to the listener; this dialog only sends "".
            listener?.onText(text = "")
            dismiss()
        }
    }

    fun setText2(text: String) {
        this.text = text
    }

    fun setCopyText(text: String) {
        this.copyText = text
    }

    interface OnTextListener {
        fun onText(text: String)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
