/*
 * A text view that renders a fixed grey disclaimer followed by two tappable links, each opening an
 * in-app web page with its title.
 */
package com.fennolor.videormlogou.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import android.content.Intent
import com.fennolor.videormlogou.act.WebUrlAct
import com.blankj.utilcode.util.SpanUtils

class WarnOfSaveText : AppCompatTextView {

    /**
     * Only the two-argument constructor is defined, so creating this view in code needs an
     * AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        setTextColor(Color.parseColor("#9D9DA6"))

        // 用透明色的占位文字实现首行缩进
        SpanUtils.with(this)
            .append("免责声明：\n").append("空白")
            .setForegroundColor(DEFAULT_VALUE)
            .append("本应用程序为通用的视频处理技术平台，不对通过链接提取的视频内容进行智能编辑或自动化处理（包括水印消除、不突破第三方平台技术防护措施）。您须确保已取得视频原作者的有效授权。未经授权使用导致的侵权后果由用户自行承担。更多内容请查看")
            .append("《用户协议》").setClickSpan(Color.parseColor("#25AEDA"),false,
                { openPage("https://files.example/file/agreement/用户协议.html", "用户协议") })
            .append("《短视频处理服务专项条款》").setClickSpan(Color.parseColor("#25AEDA"),false,
                { openPage("https://files.example/file/agreement/%E4%B8%93%E9%A1%B9%E6%9D%A1%E6%AC%BE.html", "短视频处理服务专项条款") })
            .create()
    }

    /**
     * Starts WebUrlAct with the page address and title as intent extras.
     */
    private fun openPage(url: String, title: String) =
        context.startActivity(Intent(context, WebUrlAct::class.java).putExtra("WEB_URL", url).putExtra("TITLE_TEXT", title))

    companion object {
        // Used as a color, 0 is fully transparent ARGB, which keeps the placeholder text invisible
        // while it still takes up space.
        const val DEFAULT_VALUE = 0
    }
}
