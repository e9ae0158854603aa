/*
 * Bottom dialog that cannot be cancelled and asks the user to accept the user agreement and
 * privacy policy. It builds a SpannableString with two clickable ranges, and each opens WebUrlAct
 * with a page and a title. Agree or refuse goes to the listener. Agreeing dismisses the dialog;
 * refusing leaves it showing.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.WebUrlAct
import com.fennolor.videormlogou.base.BaseDialog
import com.fennolor.videormlogou.util.GeneralUtil

class SplashDialog(context: Context) : BaseDialog(context) {

    var agreeButton: Button? = null
    var cancelText: TextView? = null
    var listener: SplashListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_giude
    }

    override fun initData() {
        window?.run {
            setGravity(Gravity.BOTTOM)
            attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)
            // The height is 480 times GeneralUtil's scale factor; the width leaves 40dp of margin
            // in total.
            attributes.height = (480 * GeneralUtil.getScreentPointOfApp()).toInt()
        }
        // A back press cannot close it, so it stays until agree dismisses it or code reacting to
        // onRefuse does.
        setCancelable(false)
    }

    override fun initView() {
        agreeButton = findViewById(R.id.button_agree)
        cancelText = findViewById(R.id.tv_disagree)
        val ysText = findViewById<TextView>(R.id.splash_ys_text)!!
        val text =
            SpannableString("感谢您使用短视频一键搬运！\n\n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请您认真阅读《用户协议》和《隐私政策》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。\n" +
                    "若选择不同意，将无法使用我们的产品和服务。")
        // Offsets 64 to 70 are character indices into the string above; if that text is edited
        // they must be recounted, or the link covers the wrong characters.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Passes the page under WEB_URL and the header under TITLE_TEXT.
                val intent = Intent(this@SplashDialog.context, WebUrlAct::class.java)
                intent.putExtra(
                    "WEB_URL",
                    "https://files.example/file/agreement/用户协议.html"
                )
                intent.putExtra("TITLE_TEXT", "用户协议")
                this@SplashDialog.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Changes only the color after the default drawing, so the default underline of
                // ClickableSpan stays.
                ds.color = ContextCompat.getColor(this@SplashDialog.context, R.color.app_color)
            }
        }, 64, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second range, 71 to 77, opens the privacy page in the same way and must not overlap
        // the first.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@SplashDialog.context, WebUrlAct::class.java)
                intent.putExtra(
                    "WEB_URL",
                    "https://files.example/file/agreement/隐私政策.html"
                )
                intent.putExtra("TITLE_TEXT", "隐私政策")
                this@SplashDialog.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@SplashDialog.context, R.color.app_color)
            }
        }, 71, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // append adds to any text the layout already holds; it does not replace it.
        ysText.append(text)
        ysText.setHintTextColor(ContextCompat.getColor(context, R.color.text_black4))
        // Without LinkMovementMethod the spans would be colored but would not react to taps.
        ysText.movementMethod = LinkMovementMethod.getInstance()
        agreeButton?.setOnClickListener {
            listener?.onAgree()
            dismiss()
        }
        cancelText?.setOnClickListener {
            listener?.onRefuse()
        }
    }

    interface SplashListener {
        fun onAgree()
        fun onRefuse()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
