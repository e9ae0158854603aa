// Stand-in for Aliyun's phone-number auth SDK (com.mobile.auth.gatewayauth, not served by any
// registry): a sign-in service, not rebuilt. Only the members the app calls; the one-tap login page
// never opens here, so the app's own SMS-code login is used.
package com.mobile.auth.gatewayauth;

public class PhoneNumberAuthHelper {

    private TokenResultListener authListener;

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    /** Closes the one-tap login page; none is ever open here. */
    public void quitLoginPage() {
    }
}
