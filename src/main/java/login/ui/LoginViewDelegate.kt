/*
 * Handles the custom XML view on the one-tap login page. It wires the three buttons and positions
 * a "last login" marker according to SPUtil.lastLoginState. ConstraintSetUtil edits the root
 * ConstraintLayout's constraints, and each known state commits its own changes. Any other state,
 * including an empty or unknown value, hides the marker instead.
 */
package login.ui

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.LoginAct
import com.fennolor.videormlogou.util.ConstraintSetUtil
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.util.SPUtil
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import util.RecyclerViewUtils

/**
 * Keeps the configurator so the click handlers can reach both the host activity and the auth
 * helper.
 */
class LoginViewDelegate(val configurator: LoginAuthConfigurator) : AbstractPnsViewDelegate() {

    override fun onViewCreated(view: View) {
        // btn_other closes the page; the other two open the SMS login (LOGIN_ACT_TYPE 2 and 1) and
        // close it.
        findViewById<View>(R.id.btn_other).setOnClickListener { configurator.authHelper.quitLoginPage() }
        findViewById<View>(R.id.appleIdBtn).setOnClickListener { openLoginAct(2) }
        findViewById<View>(R.id.appleIdText).setOnClickListener { openLoginAct(1) }

        (findViewById<View>(R.id.rootLayout) as ConstraintLayout)
            .run(::ConstraintSetUtil).begin().run {
                // "phone" and "wx" place the marker's bottom at a button's top and its start at
                // that button's end. "quick" uses fixed margins instead: if
                // GeneralUtil.getScreentPointOfApp() returns 2.0, the top margin is 620 px and the
                // right margin 40 px.
                when (SPUtil.lastLoginState) {
                    "quick" -> {
                        // The marker's constraints are cleared and committed first. The new
                        // LayoutParams, anchored to the parent's top and end, then replace the old
                        // ones entirely.
                        this.clear(R.id.ivLastLogin).commit()
                        findViewById<View>(R.id.ivLastLogin).layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            topMargin = (310 * GeneralUtil.getScreentPointOfApp()).toInt()
                            rightMargin = (20 * GeneralUtil.getScreentPointOfApp()).toInt()
                        }
                    }

                    "phone" -> {
                        this.Bottom_toTopOf(R.id.ivLastLogin, R.id.login_phone_btn)
                            .Start_toEndof(R.id.ivLastLogin, R.id.login_phone_btn)
                            .commit()
                    }

                    "wx" -> {
                        this.Bottom_toTopOf(R.id.ivLastLogin, R.id.login_phone_quick_btn)
                            .Start_toEndof(R.id.ivLastLogin, R.id.login_phone_quick_btn)
                            .commit()
                    }

                    else -> RecyclerViewUtils.hide(findViewById<View>(R.id.ivLastLogin))
                }
            }
    }

    /**
     * Starts LoginAct with type as the LOGIN_ACT_TYPE extra, then closes the auth page.
     */
    private fun openLoginAct(type: Int) {
        configurator.mContext.startActivity(Intent(configurator.mContext, LoginAct::class.java).putExtra("LOGIN_ACT_TYPE", type))
        configurator.authHelper.quitLoginPage()
    }
}
