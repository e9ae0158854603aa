// Stands in for the app helper of Aliyun's phone-number auth SDK (com.nirvana.tools.core, not served
// by any registry): the two app facts the code reads, from the package manager.
package com.nirvana.tools.core;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
