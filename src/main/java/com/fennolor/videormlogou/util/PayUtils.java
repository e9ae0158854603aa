/*
 * Turns the server's order JSON into a payment call and reports the result to the callback. For
 * "ali", the order's alipay string goes to PaymentHandler, whose answer comes back as a message to
 * resultHandler on the main looper. For any other type, a PayReq is built from the order's fields
 * and sent through the WeChat API. Before sending, the callback is copied into the static
 * PayCallbackHolder.callback, so setIPayUtilCallback must be called before payMoney, not after.
 */
package com.fennolor.videormlogou.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.fennolor.videormlogou.beans.buyResponseBackBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import login.ui.PaymentHandler;
import pay.PayCallbackHolder;

/**
 * Pays an order from the server (buyResponseBackBean as JSON) with WeChat Pay ("wx") or Alipay
 * ("ali"); the outcome reaches the IPayUtilCallback.
 */
public class PayUtils {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_PARTNER_ID = "YOUR_WX_PARTNER_ID";

    public interface IPayUtilCallback {
        void onPaySuccess();

        void onPayFailure();
    }

    private final Activity activity;
    private IPayUtilCallback iPayUtilCallback;

    /** Alipay's answer: 200 paid, anything else not. */
    private final Handler resultHandler;

    public PayUtils(Activity activity) {
        this.activity = activity;
        // The handler runs on the main looper, so the toast and both callbacks run on the UI
        // thread whichever thread sends the message.
        resultHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 200) {
                if (iPayUtilCallback != null) iPayUtilCallback.onPaySuccess();
            } else {
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                if (iPayUtilCallback != null) iPayUtilCallback.onPayFailure();
            }
            // Returning true marks the message as handled.
            return true;
        });
    }

    public IPayUtilCallback getIPayUtilCallback() {
        return iPayUtilCallback;
    }

    public void setIPayUtilCallback(IPayUtilCallback callback) {
        iPayUtilCallback = callback;
    }

    public void payMoney(String orderJson, String payType) {
        buyResponseBackBean order = GsonUtils.fromJson(orderJson, buyResponseBackBean.class);
        // Any other payType, null included, takes the WeChat path below.
        if ("ali".equals(payType)) {
            new PaymentHandler(resultHandler).pay(activity, order.getAlipay());
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        // Without the WeChat app, no request is sent and the failure is reported at once.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            if (iPayUtilCallback != null) iPayUtilCallback.onPayFailure();
            return;
        }
        // This copies the reference, so a callback set later does not reach the WeChat result.
        PayCallbackHolder.callback = iPayUtilCallback;
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = WX_PARTNER_ID;
        req.prepayId = order.getPrepayid();
        // This is the fixed package value of WeChat app payment; the order's own fields fill the
        // rest.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = order.getNoncestr();
        // PayReq takes the timestamp as a string.
        req.timeStamp = String.valueOf(order.getTimestamp());
        req.sign = order.getSign();
        api.sendReq(req);
    }
}
