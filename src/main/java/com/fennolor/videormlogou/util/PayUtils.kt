package com.fennolor.videormlogou.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.fennolor.videormlogou.beans.buyResponseBackBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pay.PayCallbackHolder
import toast.ToastUtil

/**
 * Pays an order from the server (buyResponseBackBean as JSON) with WeChat Pay ("wx") or Alipay
 * ("ali"); the outcome reaches [iPayUtilCallback].
 */
class PayUtils(private val activity: Activity?) {

    interface IPayUtilCallback {
        fun onPaySuccess()
        fun onPayFailure()
    }

    var iPayUtilCallback: IPayUtilCallback? = null

    /** Alipay's answer: 200 paid, anything else not. */
    val resultHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 200) iPayUtilCallback?.onPaySuccess() else iPayUtilCallback?.onPayFailure()
        true
    }

    fun payMoney(orderJson: String, payType: String?) {
        val order = GsonUtils.fromJson(orderJson, buyResponseBackBean::class.java)
        if (payType == "ali") {
            Thread {
                val resultStatus = PayTask(activity).payV2(order.alipay, true)["resultStatus"]
                if (!TextUtils.isEmpty(resultStatus) && "9000" == resultStatus) {
                    resultHandler.sendEmptyMessage(200)
                } else {
                    resultHandler.sendEmptyMessage(1)
                }
            }.start()
        } else {
            val api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true)
            if (!api.isWXAppInstalled) {
                ToastUtil.showToast("您还没有安装微信")
                iPayUtilCallback?.onPayFailure()
                return
            }
            PayCallbackHolder.callback = iPayUtilCallback
            api.sendReq(PayReq().apply {
                appId = WX_APP_ID
                partnerId = WX_PARTNER_ID
                prepayId = order.prepayid
                packageValue = "Sign=WXPay"
                nonceStr = order.noncestr
                timeStamp = order.timestamp.toString()
                sign = order.sign
            })
        }
    }

    companion object {
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
        private const val WX_PARTNER_ID = "YOUR_WX_PARTNER_ID"
    }
}
