/*
 * Receives the callbacks that the WeChat SDK sends to this activity. onCreate and onNewIntent hand
 * the launching intent to the IWXAPI, which calls back onReq or onResp on this instance. onResp
 * checks the response type. A successful type-1 response becomes an EventBus event carrying the
 * authorization code, and a successful type-2 response shows a toast. The activity finishes after
 * each response. ResultHandler reads token fields from a JSON result carried in its message
 * bundle.
 */
package com.fennolor.videormlogou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fennolor.videormlogou.event.LoginMessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import event.BindEvent;
import toast.ToastUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    //请填入正确的AppiD
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final int ZERO_CODE = 0;

    /**
     * Compared against resp.getType() in onResp. A successful response of this type is cast to
     * SendAuth.Resp, so it must carry an auth result.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    public IWXAPI wxApi;

    // 解析授权结果消息中的 JSON 数据
    public static final class ResultHandler extends Handler {
        private static final int WECHAR_OAUTH_START = 1;
        private static final String TAG = "MicroMsg.WXEntryActivity";

        public ResultHandler(WXEntryActivity activity) {
            WeakReference<WXEntryActivity> weakReference = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Only messages whose what is 1 are parsed, and all others are ignored. The bundle's
            // "result" string must be a JSON object with openid, access_token, refresh_token and
            // scope. A missing key makes getString throw JSONException, which is logged under TAG.
            if (msg.what == WECHAR_OAUTH_START) {
                Bundle data = msg.getData();
                try {
                    JSONObject jo = new JSONObject(data.getString("result"));
                    String openId = jo.getString("openid");
                    String access_token = jo.getString("access_token");
                    String refresh_token = jo.getString("refresh_token");
                    String scope = jo.getString("scope");
                } catch (final JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so that onNewIntent can reuse it. The false argument is the SDK's
        // checkSignature flag, so signature checking is turned off.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        final ResultHandler resultHandler = new ResultHandler(this);

        // An exception while handling the intent is printed and swallowed. Since finish is only
        // called from onResp, the activity then stays open.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. handleIntent then
        // dispatches it to onReq or onResp on this instance.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public final void onResp(BaseResp resp) {
        int errCode = resp.errCode;

        if (resp.getType() == 18) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
            String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s", subscribeMsgResp.openId, subscribeMsgResp.templateID, subscribeMsgResp.scene, subscribeMsgResp.action, subscribeMsgResp.reserved);
        }

        if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr);
        }

        if (resp.getType() == 26) {
            WXOpenBusinessView.Resp launchMiniProgramResp = (WXOpenBusinessView.Resp) resp;
            String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s", launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr, launchMiniProgramResp.businessType);
        }

        if (resp.getType() == 25) {
            WXOpenBusinessWebview.Resp response = (WXOpenBusinessWebview.Resp) resp;
            String.format("businessType=%d\nresultInfo=%s\nret=%d", response.businessType, response.resultInfo, response.errCode);
        }

        // Only a type-1 response with ERR_OK reaches this branch. The code taken from
        // SendAuth.Resp is forwarded over EventBus to whichever subscriber handles it.
        if (resp.getType() == RETURN_MSG_TYPE_LOGIN && errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp authResp = ((SendAuth.Resp) resp);
            String code = authResp.code;

            // The state string picks the event. "wechat_sdk_login" posts a LoginMessageEvent with
            // the code and the number 2. Any other state, including null, posts a BindEvent.
            if ("wechat_sdk_login".equals(authResp.state)) {
                EventBus.getDefault().post(new LoginMessageEvent("LOGIN_EVENT", code, 2));
            } else {
                EventBus.getDefault().post(new BindEvent("BIND_VEENT", code));
            }
        }
        if (resp.getType() == RETURN_MSG_TYPE_SHARE && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showToast("分享成功");
        }
        // Runs for every handled response type and error code, so the activity closes after each
        // response.
        finish();
    }

}
