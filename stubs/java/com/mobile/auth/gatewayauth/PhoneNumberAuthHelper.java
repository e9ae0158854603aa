// Stand-in for Aliyun's phone-number auth SDK (com.mobile.auth.gatewayauth, not served by any
// registry): a sign-in service, not rebuilt. Only the members the app calls; the environment check
// answers unavailable, as on a device without a SIM card, so the one-tap login page never opens and
// the app's own SMS-code login is used. The page configuration is accepted and not kept.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener authListener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.setAuthListener(listener);
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    /** Reports to the listener that one-tap login can't be used: there is no SIM card here. */
    public void checkEnvAvailable(int type) {
        if (authListener != null) {
            authListener.onTokenFailed("{\"code\":\"NO_SIM\",\"msg\":\"no SIM card: one-tap login is unavailable\"}");
        }
    }

    /** The carrier of the SIM card; there is none here. */
    public String getCurrentCarrierName() {
        return "";
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    /** Closes the one-tap login page; none is ever open here. */
    public void quitLoginPage() {
    }
}
