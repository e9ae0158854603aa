/*
 * Bottom sheet that picks a video source, URL or local. Two check boxes work as a radio pair and
 * keep mode in step. Start closes the dialog and sends the choice through Callback's right-hand
 * method. The start handler forces urlInput non-null, and urlInput is assigned only in initView.
 */
package com.fennolor.videormlogou.dialog

import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import callback.Callback
import com.blankj.utilcode.util.ScreenUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.MultiCutAct
import com.fennolor.videormlogou.base.BaseDialog

class SplitByUrlDialog(context: MultiCutAct) : BaseDialog(context) {

    // 1: download by url, 2: local video
    var mode = 1
    var urlInput: EditText? = null
    var listener: Callback? = null
    var checkBox1: CheckBox? = null
    var checkBox2: CheckBox? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_spliturl
    }

    override fun initData() {
        window?.run {
            setGravity(Gravity.BOTTOM)
            attributes.width = ScreenUtils.getScreenWidth()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initView() {
        findViewById<View>(R.id.button_close).setOnClickListener {
            dismiss()
        }

        checkBox1 = findViewById(R.id.check_local)
        checkBox2 = findViewById(R.id.check_url)

        // Only the checked side acts. Unchecking a box directly leaves both unchecked, and mode
        // keeps its last value.
        checkBox1?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Unchecking the other box fires its listener with false, which does nothing, so
                // the two listeners do not loop.
                checkBox2?.isChecked = false
                mode = 2
            }
        }

        checkBox2?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkBox1?.isChecked = false
                mode = 1
            }
        }

        urlInput = findViewById(R.id.input_url)

        // Setting mode here covers the case where checkBox2 was already checked, because then no
        // change event fires.
        findViewById<View>(R.id.button_selector_url).setOnClickListener {
            checkBox2?.isChecked = true
            checkBox1?.isChecked = false
            mode = 1
        }

        findViewById<View>(R.id.button_start).setOnClickListener {
            // Dismiss runs before the callback, so the listener is called after the dialog is
            // closed.
            dismiss()
            if (mode == 1) {
                // Both paths report the right-hand choice. A non-null trimmed URL means URL mode and
                // null means local mode. The URL may be empty.
                listener?.onRightClick(urlInput!!.text.toString().trim())
            } else {
                listener?.onRightClick(null)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
