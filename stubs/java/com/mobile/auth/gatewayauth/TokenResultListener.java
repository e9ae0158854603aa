// Stand-in for Aliyun's phone-number auth SDK (see PhoneNumberAuthHelper): the listener the app
// registers for the one-tap token.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
