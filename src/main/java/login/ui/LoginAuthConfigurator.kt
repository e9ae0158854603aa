/*
 * Configures a phone-number auth helper's one-tap login page as soon as the object is constructed.
 * It first drops earlier custom XML and view registrations, then registers a view entry and an XML
 * layout handled by LoginViewDelegate. Last, it sets the page style, including a slogan that names
 * the current carrier. The delegate receives this configurator and uses its two public properties
 * to start activities and to close the page.
 */
package login.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import com.fennolor.videormlogou.R
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.nirvana.tools.core.AppUtils

/**
 * Both properties stay public because LoginViewDelegate reads them to launch LoginAct from
 * mContext and to call quitLoginPage on authHelper.
 */
class LoginAuthConfigurator(val mContext: Activity, val authHelper: PhoneNumberAuthHelper) {
    /**
     * All setup runs here, so constructing an instance is the whole configuration step; nothing
     * else needs to be called.
     */
    init {
        val packageName = AppUtils.getPackageName(mContext)
        // Inside apply, bare calls go to authHelper, so the outer object has to be named as
        // this@LoginAuthConfigurator. In the UI config the vertical offsets stack top to bottom:
        // the logo starts at 62 and is 86 tall, ending at 148. Below it come the number field at
        // 188, the slogan at 222, the login button at 284 and the privacy text at 350.
        authHelper.apply {
            // The removals come before the additions, so registrations left on this helper by an
            // earlier configuration do not remain alongside the new ones.
            removeAuthRegisterXmlConfig()
            removeAuthRegisterViewConfig()
            // Registers id "switch_msg" with root view id 0 and an empty click handler, so clicks
            // on it have no effect here.
            addAuthRegistViewConfig(
                /*id = */"switch_msg",
                /*AuthRegisterViewConfig = */
                AuthRegisterViewConfig.Builder()
                    .setRootViewId(0)
                    //处理控件点击事件
                    .setCustomInterface { }
                    .build()
            )

            // The carrier codes CMCC, CUCC and CTCC are mapped to Chinese names for the slogan.
            // Any other value, including null, is passed through unchanged, so an unknown code
            // appears verbatim in the slogan text.
            addAuthRegisterXmlConfig(
                AuthRegisterXmlConfig.Builder()
                    .setLayout(
                        /*layout = */R.layout.login_view_item,
                        /*AuthPnsViewDelegate=*/LoginViewDelegate(this@LoginAuthConfigurator)
                    )
                    .build()
            )

            //处理运营商
            val carrierName = when (val name = authHelper.currentCarrierName) {
                "CMCC" -> "移动"
                "CUCC" -> "联通"
                "CTCC" -> "电信"
                else -> name
            }
            //配置授权页面样式
            setAuthUIConfig(
                AuthUIConfig.Builder()
                    //服务条款1的内容及URL
                    .setAppPrivacyOne("《用户协议》", "https://docs.example/file/agreement/用户协议.html")
                    //隐私条款2的内容及URL
                    .setAppPrivacyTwo("《隐私政策》", "https://docs.example/file/agreement/隐私政策.html")
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#23234c"))
                    .setPrivacyConectTexts(arrayOf(",", "和"))
                    .setPrivacyOperatorIndex(2)//"APP隐私协议1名称","APP隐私协议2名称","运营商协议名称"
                    //授权页面图标图片
                    .setLogoImgPath("ic_launcher")
                    //App应用的全包名
                    .setPackageName(packageName)
                    //授权页导航栏是否隐藏
                    .setNavHidden(true)
                    //左侧返回控件是否隐藏
                    .setNavReturnHidden(true)
                    //授权页Logo图标是否隐藏
                    .setLogoHidden(false)
                    //切换其他方式控件是否隐藏
                    .setSwitchAccHidden(true)
                    .setDialogBottom(false)
                    //授权页导航栏背景颜色
                    .setNavColor(/*color:argb*/0)
                    //logo 偏移量及尺寸
                    .setLogoOffsetY(62).setLogoWidth(86).setLogoHeight(86)
                    //号码栏距相对屏幕顶部偏移
                    .setNumFieldOffsetY(188).setNumberSizeDp(20)
                    //登录按钮距左右等距离
                    .setLogBtnMarginLeftAndRight(20).setLogBtnHeight(44).setLogBtnTextSizeDp(16).setLogBtnBackgroundPath("shape_bg_blue_c22")
                    //登录按钮距相对屏幕顶部偏移
                    .setLogBtnOffsetY(284)
                    //协议默认不勾选，显示条款checkbox及勾选状态图片
                    .setPrivacyState(false)
                    .setCheckboxHidden(false).setCheckedImgPath("icon_box_checked")
                    //协议页导航栏背景颜色
                    .setWebNavColor(Color.parseColor("#23234c"))
                    //协议页导航栏标题颜色
                    .setWebNavTextColor(Color.parseColor("#0C2430"))
                    //授权页屏幕方向
                    .setScreenOrientation(
                        when {
                            // Only API 26 exactly uses SCREEN_ORIENTATION_BEHIND. Every other
                            // level, for example API 27, gets sensor portrait.
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.O -> ActivityInfo.SCREEN_ORIENTATION_BEHIND
                            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        }
                    )
                    //状态栏背景颜色
                    .setStatusBarColor(Color.WHITE)
                    .setAuthPageActIn("in_activity", "out_activity")//授权页进入动画
                    .setAuthPageActOut("in_activity", "out_activity")//授权页退出动画
                    .setSloganText("中国${carrierName}提供认证服务").setSloganOffsetY(222).setSloganTextSizeDp(14)
                    .setPrivacyOffsetY(350)
                    //运营商协议部分的前后标签符号
                    .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                    .create()
            )
        }
    }
}
