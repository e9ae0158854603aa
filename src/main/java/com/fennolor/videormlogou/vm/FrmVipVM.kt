/*
 * Holds observable state for a membership purchase screen, filled from a shared config and a list
 * of coupons. loadVipData fetches coupons and keeps only the unexpired ones. It then binds a
 * config taken from App.configAll, from cached preferences or from the network. bindConfig turns
 * that config into the plan list, the displayed price, the pay methods, the privileges, the
 * explanation text and the auto-renew text. refreshUserInfo separately maps App's login and VIP
 * state onto the header fields.
 */
package com.fennolor.videormlogou.vm

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.ObservableField
import app.vm.callback.ConfigAllFetch
import app.vm.callback.ConfigAllSaver
import app.vm.callback.NoOpAppErrorHandlerD
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.ConfigAllBeans
import com.fennolor.videormlogou.beans.buyResponseBackBean
import com.fennolor.videormlogou.beans.PayMethod
import com.fennolor.videormlogou.beans.VipCoupon
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.net.apiService
import com.fennolor.videormlogou.util.SPUtil
import java.math.BigDecimal

class FrmVipVM : BaseViewModel() {

    val avatarUrl = ObservableField("")
    val greetingText = ObservableField("欢迎使用")
    val vipStatusText = ObservableField("成为会员，立享会员专属特权")
    val loginHint = ObservableField("去登陆/注册")
    val actionText = ObservableField("马上开通")
    val isVip = ObservableField(false)
    /**
     * Holds the plan amount times 100 as a decimal string, so an amount of 9.9 becomes "990.0".
     */
    val priceText = ObservableField("0")
    /**
     * Overwritten by bindConfig with the type of the first plan in the config.
     */
    val vipType = ObservableField("mounth")
    val limitCount = ObservableField(200)
    val privilegeTitle = ObservableField("开通会员享5大特权")
    val privilegeList = ObservableField<List<ConfigAllBeans.VipPrivilege.VIPRites>>()
    private val defaultPriceText = ObservableField("9.9元")

    val showAgreement = ObservableField(false)
    val agreementText = ObservableField(SpannableString("阅读并同意《会员服务协议》"))

    val autoPayText = ObservableField("")
    val autoPayNotice = ObservableField("自动续费说明")

    val showPrivacy = ObservableField(false)
    val vipExplainText = ObservableField(SpannableString(""))
    val vipTypeConfigs = ObservableField<List<ConfigAllBeans.VipType.Config>>()
    val payMethods = ObservableField<List<PayMethod>>()
    /**
     * bindConfig reads this to mark which pay method is shown as selected.
     */
    val payMethodType = ObservableField("wx")
    val payBackBean = ObservableField<buyResponseBackBean>()
    val extraText = ObservableField("")
    /**
     * Milliseconds left on the first kept coupon, taken from its ctTime.
     */
    val couponCountdown = ObservableField<Long>()
    val couponList = ObservableField<List<VipCoupon>>()
    var tempText: String? = ""
    var selectedIndex = 0
    val payState = ObservableField<Int>()

    /**
     * Reports a paid order (type 2) of the user to the promotion callback.
     */
    fun note(type: Int, userId: String?, orderNo: String) {
        // A null userId is sent as an empty string, and the success callback ignores the response.
        request({ apiService.appTuiGuangRegister(hashMapOf("type" to type, "user_id" to (userId ?: ""), "order_no" to orderNo)) }, {})
    }

    /**
     * bindConfig reads couponList, so a coupon discount shows only if the coupon list is already
     * set when bindConfig runs.
     * Coupons that arrive after the config bind it again.
     */
    fun loadVipData() {
        request({ apiService.getVipCoupon() },
            { list ->
                if (!list.isNullOrEmpty()) {
                    val returnList = mutableListOf<VipCoupon>()
                    for (couponItem in list) {
                        val startTime = TimeUtils.string2Millis(couponItem.date)
                        val endTime = (TimeUtils.string2Millis(couponItem.created_at))

                        // Keeps a coupon only if its status is 1 and the gap from created_at to
                        // date is shorter than out_time seconds. For example, with out_time 3600
                        // and created_at ten minutes before date, ctTime is 3,600,000 − 600,000 =
                        // 3,000,000 ms.
                        if (startTime - endTime < ((couponItem.coupon_detail.out_time) * 1000) && couponItem.status == 1) {
                            couponItem.ctTime =
                                ((couponItem.coupon_detail.out_time) * 1000) - (TimeUtils.string2Millis(
                                    couponItem.date
                                ) - TimeUtils.string2Millis(couponItem.created_at))
                            returnList.add(couponItem)
                        }
                    }
                    // If every coupon is filtered out, couponList and the countdown keep their
                    // earlier values.
                    if (returnList.isNotEmpty()) {
                        couponCountdown.set(returnList[0].ctTime)
                        couponList.set(returnList)
                        // Rebinds only when a config is already in memory; otherwise the config
                        // path below binds with the coupons then present.
                        App.configAll?.let { bindConfig(it) }
                    }
                }
            }, {})
        // Config sources are tried in this order: the in-memory App.configAll, then JSON cached in
        // SPUtil.vipConfig (parsed and stored back into App.configAll), then a network fetch
        // handed to ConfigAllSaver.
        val allConfig = App.configAll
        if (allConfig == null) {
            val configStr = SPUtil.vipConfig
            if (!TextUtils.isEmpty(configStr)) {
                val configBean = GsonUtils.fromJson(configStr, ConfigAllBeans::class.java)
                App.configAll = configBean
                bindConfig(configBean)
            } else {
                request({ ConfigAllFetch().fetch() }, ConfigAllSaver(this), NoOpAppErrorHandlerD)
            }
        } else {
            bindConfig(allConfig)
        }

    }

    fun bindConfig(configBean: ConfigAllBeans?) {
        configBean?.vip_type?.let {
            if (!it.config.isNullOrEmpty()) {
                vipTypeConfigs.set(it.config)
                vipType.set(it.config[0].type)
                val couponBeans = couponList.get()
                // Without coupons, the first plan's amount is shown undiscounted.
                if (couponBeans.isNullOrEmpty()) {
                    val price = BigDecimal(it.config[0].amount.toString()).multiply(BigDecimal(100))
                    priceText.set(price.toString())
                } else {
                    // Attaches each coupon to every plan whose type equals the coupon's
                    // member_type; this changes the config objects passed in, which in
                    // loadVipData's calls are App.configAll's.
                    for (coupon in couponBeans) {
                        for (vipconfig in it.config) {
                            if (coupon.coupon_detail.member_type == vipconfig.type) {
                                vipconfig.coupon = coupon.coupon_detail
                            }
                        }
                    }
                    // The displayed price is the first plan's amount minus the first coupon's
                    // amount, whatever member_type that coupon has. For example, 9.9 − 3 = 6.9
                    // becomes "690.0".
                    couponBeans[0].let { coupon ->
                        val amount = BigDecimal(coupon.coupon_detail.amount.toString())
                        val price = BigDecimal(it.config[0].amount.toString()).subtract(amount)
                        val value = price.multiply(BigDecimal(100))

                        priceText.set(value.toString())
                    }


                }
            }

        }
        val payMethodList = mutableListOf<PayMethod>()
        // Only "wx" and "ali" entries become pay methods; any other value is skipped, and a null
        // config leaves the list empty.
        configBean?.pay_method?.config?.forEach {
            when (it) {
                "wx" -> {
                    val isSelected = payMethodType.get() == "wx"
                    payMethodList.add(
                        PayMethod(
                            R.mipmap.pay_wx, "微信支付", isSelected, "wx"
                        )
                    )
                }

                "ali" -> {
                    val isSelected = payMethodType.get() == "ali"
                    payMethodList.add(
                        PayMethod(
                            R.mipmap.pay_ali, "支付宝支付", isSelected, "ali"
                        )
                    )
                }
            }
        }
        payMethods.set(payMethodList)
        privilegeList.set(configBean?.vip_privilege?.config)
        // The count comes from the privilege list's size and falls back to 0 when the list is
        // null.
        privilegeTitle.set("开通会员享${privilegeList.get()?.size ?: 0}大特权")

        var text = "会员权益说明：\n"
        configBean?.vip_explain?.config?.forEach { text += "$it\n" }
        val builder = SpannableString(text)

        // Each auto-renew item is followed by a blank line, and three more line breaks are added
        // at the end.
        var apText = ""
        configBean?.auto_pay_intro?.config?.let { configItems ->
            configItems.forEach { autoPayItem ->
                apText += "$autoPayItem\n\n"
            }
            apText += "\n\n\n"

            autoPayText.set(apText)
        } ?: autoPayNotice.set("")
        // Sets 14dp text on the header only, which stops before its trailing newline.
        builder.setSpan(AbsoluteSizeSpan(14, true), 0, "会员权益说明：".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        vipExplainText.set(builder)
        showPrivacy.set(true)
        // The agreement is shown only when show_xy.config is exactly "1".
        showAgreement.set(configBean?.show_xy?.config == "1")
    }

    /**
     * Maps App's login and VIP flags onto the header fields; the fields are reset only when logged
     * out.
     */
    fun refreshUserInfo() {
        if (App.isLoggedIn) {
            // If logged in but loginUser is null, nothing is changed.
            App.loginUser?.let {
                greetingText.set(it.user_id)
                loginHint.set(it.nick_name)
                if (App.isVip) {
                    // An end time starting with "21" shows the permanent label; any other value is
                    // shown as the expiry date.
                    if (it.vip_end_time?.startsWith("21") == true) {
                        vipStatusText.set("永久会员")
                    } else {
                        vipStatusText.set("有效期至 ${it.vip_end_time}")
                    }
                    actionText.set("立即查看")
                }
                // For a logged-in non-VIP user, vipStatusText and actionText keep whatever they
                // held before.
                isVip.set(App.isVip)
                avatarUrl.set(it.avatar_url)
            }
        } else {
            avatarUrl.set("")
            vipStatusText.set("成为会员，立享会员专属特权")
            loginHint.set("去登陆/注册")
            greetingText.set("欢迎使用")
            actionText.set("马上开通")
            isVip.set(false)
        }
    }


}
