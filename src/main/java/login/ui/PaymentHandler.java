package login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

/**
 * Alipay's side of PayUtils: PayTask.payV2 runs off the main thread, and the answer goes to
 * resultHandler, 200 when paid and 1 when not.
 */
public final class PaymentHandler {
    public final Handler resultHandler;

    public PaymentHandler(Handler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void pay(Context context, String orderInfo) {
        new Thread(() -> payV2(this, context, orderInfo)).start();
    }

    private static void payV2(PaymentHandler paymentHandler, Context context, String orderInfo) {
        String resultStatus = (String) new PayTask((Activity) context).payV2(orderInfo, true).get("resultStatus");
        if (!TextUtils.isEmpty(resultStatus) && "9000".equals(resultStatus)) {
            paymentHandler.resultHandler.sendEmptyMessage(200);
        } else {
            paymentHandler.resultHandler.sendEmptyMessage(1);
        }
    }
}
