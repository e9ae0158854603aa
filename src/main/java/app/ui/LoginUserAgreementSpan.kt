/*
 * Clickable span for LoginAct text that opens WebUrlAct on the user-agreement page and is styled
 * in the theme color with no underline.
 */
package app.ui

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.LoginAct
import com.fennolor.videormlogou.act.WebUrlAct

class LoginUserAgreementSpan(private val activity:LoginAct) : ClickableSpan() {
        override fun onClick(widget: View) {
            activity.startActivity(
                Intent(activity, WebUrlAct::class.java)
                    .putExtra("TITLE_TEXT","用户协议")
                    .putExtra("WEB_URL","https://files.example/file/agreement/用户协议.html")
            )

        }
        override fun updateDrawState(ds: TextPaint) {
            // Order matters: super sets the default link styling first, and that styling is then
            // overridden with the theme color and no underline.
            super.updateDrawState(ds)
            ds.color = activity.getColor(R.color.theme_otherB)
            ds.isUnderlineText = false
        }
    }
