package pay

import com.fennolor.videormlogou.util.PayUtils

/**
 * The callback of the payment in progress, for WeChat's answer in WXPayEntryActivity.
 */
object PayCallbackHolder {
    @JvmField
    var callback: PayUtils.IPayUtilCallback? = null
}
