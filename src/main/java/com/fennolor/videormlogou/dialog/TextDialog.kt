/*
 * General confirm/cancel alert. The content, button texts and listener are held in fields and
 * copied into the views in initView, and each button calls the listener and then dismisses. The
 * two showWith helpers set those fields before calling show. Values changed after initView has run
 * do not reach the views.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog

class TextDialog(context: Context) : BaseDialog(context) {

    var listener: OnDialogActionListener? = null
    var contentView: TextView? = null
    var confirmView: TextView? = null
    var cancelView: TextView? = null
    /**
     * Null content leaves the content view blank.
     */
    var content: CharSequence? = null
    var confirmText: String? = "确定"
    var cancelText: String? = "取消"

    override fun getLayoutId(): Int {
        return R.layout.dialog_alert
    }

    override fun initData() {
        window?.run {
            setGravity(Gravity.CENTER)
            attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)
        }
    }

    override fun initView() {
        confirmView = findViewById(R.id.tv_confirm)
        cancelView = findViewById(R.id.tv_cancel)
        val titleView = findViewById<TextView>(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        val contentContainer = findViewById<View>(R.id.ll_content)

        contentView?.text = content
        // let runs even when the text is null, so a null confirm or cancel passed to
        // showWithButtons clears that label rather than keeping the default.
        confirmText.let { confirmView?.text = it }
        cancelText.let { cancelView?.text = it }

        confirmView?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

        cancelView?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    /**
     * Leaves the button texts as they are: the defaults, unless an earlier showWithButtons changed
     * them.
     */
    fun showWithContent(content: CharSequence, onKeyListener: OnDialogActionListener) {
        this.content = content
        this.listener = onKeyListener
        show()
    }

    /**
     * Every argument may be null. A null listener makes both buttons only dismiss.
     */
    fun showWithButtons(content: String?, confirm: String?, cancel: String?, listener: OnDialogActionListener?) {
        this.content = content
        confirmText = confirm
        cancelText = cancel
        this.listener = listener
        show()
    }

    interface OnDialogActionListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
