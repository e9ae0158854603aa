/*
 * Centered, non-cancelable progress dialog for MultiCutAct that animates a percentage toward a
 * target. A main-looper Handler created in onCreate runs a self-rescheduling tick on message 1,
 * raising currentProgress by one every delayMillis until it reaches maxProgress. showProgress
 * picks a mode from its what argument that either sets the number directly or restarts the tick
 * with a new target, and dismissing removes the pending tick. handler is null before onCreate, so
 * animated modes called earlier do nothing.
 */
package com.fennolor.videormlogou.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.MultiCutAct
import com.fennolor.videormlogou.base.BaseDialog

import util.RecyclerViewUtils

import toast.ToastUtil

class LoadingProgressDialog2(context: MultiCutAct) : BaseDialog(context) {

    private var cancelButton: TextView? = null
    private var spinner: View? = null
    private var progressText: TextView? = null
    private var messageText: TextView? = null
    /**
     * Null until onCreate, so the safe calls in showProgress skip animation before then.
     */
    private var handler: Handler? = null
    /**
     * The number on screen; the tick stops once it is no longer below maxProgress.
     */
    private var currentProgress = 0
    private var maxProgress = 99


    /**
     * Gap between ticks; only modes 3, 4 and 5 change it, and those calls default to 50 ms rather
     * than this 500.
     */
    private var delayMillis: Long = 500
    var cancelListener: View.OnClickListener? = null
    /**
     * Always false, so back press is ignored and initData always takes the hide branch.
     */
    private val cancelable: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.dialog_loading_progress_2
    }

    override fun initData() {
        window?.apply {
            setGravity(Gravity.CENTER)
        }
        setCancelable(cancelable)
        if (!cancelable) {
            RecyclerViewUtils.hide(cancelButton)
            RecyclerViewUtils.hide(spinner)

            // The click handler forwards to cancelListener and is attached only in this
            // non-cancelable branch.
            cancelButton?.setOnClickListener {
                cancelListener?.onClick(it)
            }
        }
    }

    override fun initView() {

        messageText = findViewById(R.id.messageText)
        progressText = findViewById(R.id.progressText)
        spinner = findViewById(R.id.spinner)
        cancelButton = findViewById(R.id.cancelButton)
        // Removing the queued tick stops the chain; the handler stays for the next show.
        setOnDismissListener {
            handler?.removeMessages(1)
        }

    }

    fun showProgress(
        message: String,
        progress: Int,
        what: Int = 1,
        delayMillis: Long = 50,
    ) {


        if (progress < 0) {
            progressText?.visibility = View.GONE
        } else {
            progressText?.visibility = View.VISIBLE
        }
        when (what) {
            // Mode 4 keeps the current number and animates on to progress, e.g. from 30 to 80 in
            // 50 ticks.
            4 -> {
                this.delayMillis = delayMillis
                maxProgress = progress
                // Removing the queued tick before sending a fresh one keeps a single chain alive;
                // without it two chains would each advance the number.
                handler?.removeMessages(1)
                handler?.sendEmptyMessage(1)
            }

            // Mode 5 restarts from 0, e.g. progress 60 with 20 ms takes 60 ticks, about 1.2 s.
            5 -> {
                this.delayMillis = delayMillis
                currentProgress = 0
                maxProgress = progress
                handler?.removeMessages(1)
                handler?.sendEmptyMessage(1)
            }

            // Mode 3 ignores progress as a target and animates toward 99.
            3 -> {
                this.delayMillis = delayMillis
                maxProgress = 99
                handler?.removeMessages(1)
                handler?.sendEmptyMessage(1)
            }

            // 直接显示给定进度
            1 -> {
                // Nothing is removed here, so a tick already queued keeps running and carries the
                // number on from progress toward 99.
                maxProgress = 99
                currentProgress = progress
                progressText?.text = "$currentProgress%"
            }

            else -> {
                // Any other code keeps the existing delayMillis and animates from the current
                // number toward progress.
                maxProgress = progress
                handler?.removeMessages(1)
                handler?.sendEmptyMessage(1)
            }
        }

        RecyclerViewUtils.log("设置进度$progress")


        // The message is replaced only when isValid accepts it; otherwise the previous message
        // stays.
        if (ToastUtil.isValid(message)) {
            messageText?.text = message
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ticks run on the main looper, so TextView updates happen on the UI thread; returning
        // true marks every message as handled.
        handler =
            Handler(Looper.getMainLooper()) {
                // 逐步推进显示的进度直到目标值
                if (currentProgress < maxProgress) {
                    currentProgress++
                    progressText?.text = "$currentProgress%"
                    // Reschedules only while below the target, so the chain ends itself at
                    // maxProgress; if currentProgress already meets or exceeds the target, the
                    // tick changes nothing.
                    handler?.sendEmptyMessageDelayed(1, delayMillis)
                }
                true
            }
    }
}
