/*
 * Stands in for Aliyun's NUI speech SDK (see NativeNui): the workspace helpers the app calls before
 * it initialises synthesis. The replacement needs no model files (espeak-ng brings its own voices),
 * so the workspace is an empty folder of the app's own files.
 */
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui").getAbsolutePath();
    }

    /** Prepares the workspace; true when it is there to use. */
    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
