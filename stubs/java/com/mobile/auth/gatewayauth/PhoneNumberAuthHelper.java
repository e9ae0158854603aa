// Stand-in for Aliyun's phone-number auth SDK (com.mobile.auth.gatewayauth, not served by any
// registry): a sign-in service, not rebuilt, and it never issues a token. Only the members the app
// calls. The environment check answers available only when the device reports a ready SIM card,
// else unavailable (so the app's own SMS-code login is used). Asked for a token, it shows the page
// plainly: a dialog over the given screen with the one-tap button and the registered layout, whose
// delegate gets onViewCreated; the one-tap button answers with a failure, as there is no carrier
// gateway here. The look (AuthUIConfig) and extra views are accepted and not kept.
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener authListener;
    private Context context;
    private AuthRegisterXmlConfig xmlConfig;
    private Dialog page;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context.getApplicationContext();
        instance.setAuthListener(listener);
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** Tells the listener whether one-tap login can be used: only with a ready SIM card. */
    public void checkEnvAvailable(int type) {
        if (authListener == null) return;
        if (telephony().getSimState() == TelephonyManager.SIM_STATE_READY) {
            authListener.onTokenSuccess("{\"code\":\"600024\",\"msg\":\"one-tap login is available\"}");
        } else {
            authListener.onTokenFailed("{\"code\":\"NO_SIM\",\"msg\":\"no SIM card: one-tap login is unavailable\"}");
        }
    }

    /** The SIM card's carrier as the device names it. */
    public String getCurrentCarrierName() {
        return telephony().getSimOperatorName();
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    /** Shows the one-tap page over [screen]; its one-tap button's token request fails (no carrier gateway). */
    public void getLoginToken(Context screen, int timeout) {
        LinearLayout content = new LinearLayout(screen);
        content.setOrientation(LinearLayout.VERTICAL);
        Button oneTap = new Button(screen);
        oneTap.setText("本机号码一键登录");
        oneTap.setOnClickListener(v -> {
            if (authListener != null) {
                authListener.onTokenFailed("{\"code\":\"600011\",\"msg\":\"no carrier gateway: no token\"}");
            }
        });
        content.addView(oneTap);
        if (xmlConfig != null) {
            View view = LayoutInflater.from(screen).inflate(xmlConfig.layoutId, content, false);
            content.addView(view);
            xmlConfig.delegate.setRootView(view);
            xmlConfig.delegate.onViewCreated(view);
        }
        page = new Dialog(screen);
        page.setContentView(content);
        page.show();
    }

    /** Closes the one-tap page. */
    public void quitLoginPage() {
        if (page != null) page.dismiss();
        page = null;
    }
}
