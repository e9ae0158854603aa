// Stand-in for Aliyun's phone-number auth SDK (see PhoneNumberAuthHelper): the delegate of a layout
// on the one-tap login page. That page never opens here, so no view is ever created for it and
// onViewCreated is never called.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /** A view of the page's layout; there is no page here. */
    public <T extends View> T findViewById(int id) {
        return null;
    }
}
