/*
 * Centered save warning that shows a disclaimer paragraph with two agreement links and an
 * acknowledge button. The acknowledge button records the daily flag through SPUtil and closes the
 * dialog. It then passes the clicked view to clickListener so the caller can go on with the save.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.util.SPUtil

class WarnOfSaveDialog(context: Context): BaseDialog(context) {

    var clickListener: View.OnClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.warn_dialog_save_video
    }

    override fun initData() {
        val window = getWindow()
        if (null != window) {
            window.setGravity(Gravity.CENTER)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initView() {

        val textView = findViewById<TextView>(R.id.content)!!
        // The size is set in raw pixels, 14 times the app's screen factor, so the user's font-size
        // setting does not scale it.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GeneralUtil.getScreentPointOfApp() * 14)
        // The leading transparent text takes up space without being seen, which indents the first
        // line. Both link spans only dismiss the dialog.
        SpanUtils.with(textView).append("空白")
            .setForegroundColor(Color.TRANSPARENT)
            .append("本应用程序为通用的视频处理技术平台，不对通过链接提取的视频内容进行智能编辑或自动化处理（包括水印消除、不突破第三方平台技术防护措施）。" +
                    "您须确保已取得视频原作者的有效授权。未经授权使用导致的侵权后果由用户自行承担。更多内容请查看")
            .append("《用户协议》")
            .setClickSpan(Color.parseColor("#25AEDA"), false, View.OnClickListener {
                dismiss()
            })
            .append("《短视频处理服务专项条款》")
            .setClickSpan(Color.parseColor("#25AEDA"), false, View.OnClickListener {
                dismiss()
            })
            .create()

        findViewById<TextView>(R.id.iknow)!!.setOnClickListener {
            // Acknowledged: not shown again today, and the save goes on.
            SPUtil.putDalyShowWarnDialog()
            dismiss()
            clickListener?.onClick(it)
        }
    }

}
