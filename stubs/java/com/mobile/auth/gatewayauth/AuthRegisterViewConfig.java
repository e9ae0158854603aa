// Stand-in for Aliyun's phone-number auth SDK (see PhoneNumberAuthHelper): a custom view on the
// one-tap login page; accepted and not kept.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class AuthRegisterViewConfig {

    public interface CustomInterface {
        void onClick(Context context);
    }

    public static class Builder {
        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
