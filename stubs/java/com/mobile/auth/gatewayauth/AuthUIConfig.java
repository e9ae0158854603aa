// Stand-in for Aliyun's phone-number auth SDK (see PhoneNumberAuthHelper): the look of the one-tap
// login page, shown plainly here; the settings are accepted and not kept.
package com.mobile.auth.gatewayauth;

/**
 * Builds a config that carries nothing: each setter ignores its argument and returns the same
 * builder for chaining, and create() gives a config with no fields, unlike the real SDK, whose
 * builder keeps these settings to lay out the one-tap login page.
 */
public class AuthUIConfig {

    public static class Builder {
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setPrivacyConectTexts(String[] texts) { return this; }
        public Builder setPrivacyOperatorIndex(int index) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setPackageName(String packageName) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setNavReturnHidden(boolean hidden) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setDialogBottom(boolean bottom) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setLogoOffsetY(int offset) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setNumFieldOffsetY(int offset) { return this; }
        public Builder setNumberSizeDp(int size) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int margin) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnTextSizeDp(int size) { return this; }
        public Builder setLogBtnBackgroundPath(String path) { return this; }
        public Builder setLogBtnOffsetY(int offset) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setCheckboxHidden(boolean hidden) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setWebNavColor(int color) { return this; }
        public Builder setWebNavTextColor(int color) { return this; }
        public Builder setScreenOrientation(int orientation) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setAuthPageActIn(String in, String out) { return this; }
        public Builder setAuthPageActOut(String in, String out) { return this; }
        public Builder setSloganText(String text) { return this; }
        public Builder setSloganOffsetY(int offset) { return this; }
        public Builder setSloganTextSizeDp(int size) { return this; }
        public Builder setPrivacyOffsetY(int offset) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
