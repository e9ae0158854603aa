/*
 * Centered loading dialog with a message line and a percent line, driven by callers through
 * updateProgress or the two show helpers. Both TextViews are looked up in initView, so until then
 * every setter here is a no-op through the safe calls. showParsing and showMessage hide the
 * percent line, set the message and then show the dialog.
 */
package com.fennolor.videormlogou.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog

@SuppressLint("SetTextI18n")
class LoadingProgressDialog(context: Context) : BaseDialog(context) {

    private var messageText: TextView? = null
    private var percentText: TextView? = null
    /**
     * Read once in initView; changing it later has no effect there, though updateProgress still
     * toggles the percent line.
     */
    var hidePercent: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.dialog_loading_progress
    }

    override fun initData() {
        window?.apply {
            setGravity(Gravity.CENTER)
        }
        setCancelable(true)
    }

    override fun initView() {

        messageText = findViewById(R.id.messageText)

        percentText = findViewById(R.id.progressText)

        if (hidePercent) {
            percentText?.visibility = View.GONE
        }
    }

    fun updateProgress(progress: Int, message: String) {
        // A negative progress hides the percent line, but its text is still set, so -1 becomes
        // "-1%".
        if (progress < 0) {
            percentText?.visibility = View.GONE
        } else {
            percentText?.visibility = View.VISIBLE
        }
        percentText?.text = "$progress%"
        messageText?.text = message
    }

    fun showParsing() {
        messageText?.text = "正在解析视频"
        percentText?.visibility = View.GONE
        show()
    }

    fun showMessage(message: String) {
        messageText?.text = message
        percentText?.visibility = View.GONE
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
