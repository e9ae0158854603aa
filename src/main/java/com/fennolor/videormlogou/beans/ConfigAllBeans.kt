/*
 * Groups a set of configuration entries, each held in its own nested data class. Every entry type
 * has the same four fields: app_version, config, name and remark. Only the type of config differs
 * between entries: it can be an Int, a String, a list, a nested Config class or Any. Readers pick
 * an entry by its property and then read its config.
 */
package com.fennolor.videormlogou.beans

/**
 * show_xy and support_platform_show both use the shared StringConfig type rather than having entry
 * classes of their own, so the two fields have the same shape.
 */
data class ConfigAllBeans(
    val ali_pay_account: AliPayAccount,
    val contact: Contact,
    val download_url: DownloadUrl,
    val pay_method: PayMethod,
    val show_code_login: ShowCodeLogin,
    val show_mobile_login: ShowMobileLogin,
    val show_wechat_login: ShowWechatLogin,
    val tools: Tools,
    val vip_explain: VipExplain,
    val auto_pay_intro: AutoPayIntro,
    val vip_privilege: VipPrivilege,
    val vip_service_agreement: VipServiceAgreement,
    val vip_type: VipType,
    val wechat_pay_account: WechatPayAccount,
    val show_xy: StringConfig,
    val support_platform_show: StringConfig,
) {
    data class AliPayAccount(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class Contact(
        val app_version: String,
        val config: Config,
        val name: String,
        val remark: String
    ) {
        /**
         * Several entries declare a nested class named Config. Code outside this class must write
         * the qualified name, such as Contact.Config or Tools.Config, to say which one it means.
         */
        data class Config(
            val qq: String,
            val telephone: String
        )
    }

    /**
     * config is typed Any, so a caller has to check or cast its runtime type before using it.
     * VipServiceAgreement has the same rule.
     */
    data class DownloadUrl(
        val app_version: String,
        val config: Any,
        val name: String,
        val remark: String
    )

    data class PayMethod(
        val app_version: String,
        val config: List<String>,
        val name: String,
        val remark: String
    )

    data class ShowCodeLogin(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class ShowMobileLogin(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class ShowWechatLogin(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class Tools(
        val app_version: String,
        val config: List<Config>,
        val name: String,
        val remark: String
    ) {
        data class Config(
            val desc: String,
            val id: String,
            val ifshow: Int,
            val image: String,
            val index: Int,
            val name: String
        )
    }

    data class VipExplain(
        val app_version: String,
        val config: List<String>,
        val name: String,
        val remark: String
    )

    /**
     * This is the only entry whose config is nullable and a var. Readers must handle null, and the
     * list can be replaced after the object is built.
     */
    data class AutoPayIntro(
        val app_version: String,
        var config: List<String>?,
        val name: String,
        val remark: String
    )

    data class VipServiceAgreement(
        val app_version: String,
        val config: Any,
        val name: String,
        val remark: String
    )

    data class VipType(
        val app_version: String,
        val config: List<Config>,
        val name: String,
        val remark: String
    ) {
        /**
         * type and coupon are mutable, so they can change after construction. coupon is nullable,
         * which means a plan may carry no coupon at all.
         */
        data class Config(
            val amount: Float,
            val desc: String,
            val name: String,
            var type: String,
            var coupon: VipCoupon.CouponDetail?
        )
    }

    data class WechatPayAccount(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )


    data class StringConfig(
        val app_version: String,
        val config: String,
        val name: String,
        val remark: String
    )

    data class VipPrivilege(
        val app_version: String,
        val config: List<VIPRites>,
        val name: String,
        val remark: String
    ) {
        data class VIPRites(
            val desc: String,
            val image: String,
        )
    }


}
