/*
 * Receives WeChat Pay results. The launching or new intent is handed to the IWXAPI, which calls
 * onResp on this instance. A pay-type response shows a success or failure toast based on errCode.
 * It then notifies the callback stored in PayCallbackHolder, if one is set. The activity finishes
 * after each response.
 */
package com.fennolor.videormlogou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.fennolor.videormlogou.util.PayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pay.PayCallbackHolder;
import util.RecyclerViewUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public IWXAPI payApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注意要改成自己的id
        payApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        // handleIntent dispatches to onReq or onResp on this instance. It runs right after payApi
        // is created, which onNewIntent later reuses.
        payApi.handleIntent(getIntent(), this);
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        payApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        RecyclerViewUtils.log("分享回调");
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as success. Any nonzero code goes to the failure branch and
            // onPayFailure.
            if (baseResp.errCode == 0) {
                Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                // The callback is read from a static holder when the response arrives. When none
                // is registered, only the toast shows.
                PayUtils.IPayUtilCallback callback = PayCallbackHolder.callback;
                if (callback != null) {
                    callback.onPaySuccess();
                }
            } else {
                Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                PayUtils.IPayUtilCallback callback = PayCallbackHolder.callback;
                if (callback != null) {
                    callback.onPayFailure();
                }
            }
        }
        // Also reached for non-pay responses, so the activity closes after each response.
        finish();
    }
}
