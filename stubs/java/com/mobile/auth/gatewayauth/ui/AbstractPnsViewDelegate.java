// Stand-in for Aliyun's phone-number auth SDK (see PhoneNumberAuthHelper): the delegate of a layout
// on the one-tap login page; the page hands it the layout's view before onViewCreated.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View view) {
        rootView = view;
    }

    /** A view of the page's layout. */
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
