/*
 * Bottom sheet offering a choice between downloading audio and downloading video; it reports the
 * choice through Callback and then closes. It takes a MultiCutAct as its context, so only that
 * activity can build it. Closing by the close button, a back press or an outside tap sends nothing
 * to the listener.
 */
package com.fennolor.videormlogou.dialog

import android.view.Gravity
import android.view.View
import callback.Callback
import com.blankj.utilcode.util.ScreenUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.MultiCutAct
import com.fennolor.videormlogou.base.BaseDialog

class PreDVideoDialog(context: MultiCutAct) : BaseDialog(context) {

    var listener: Callback? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_dvideo_pre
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

        // The audio button is the right-hand choice, the video button the left; no text is passed.
        findViewById<View>(R.id.button_download_audio).setOnClickListener {
            listener?.onRightClick(null)
            // Dismiss follows the callback, so the listener runs while the dialog is still
            // showing.
            dismiss()
        }

        findViewById<View>(R.id.button_download_video).setOnClickListener {
            listener?.onLeftClick(null)
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
