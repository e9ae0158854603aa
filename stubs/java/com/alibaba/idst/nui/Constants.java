/*
 * Stands in for Aliyun's NUI speech SDK (com.alibaba.idst.nui, not served by any registry), whose
 * replacement synthesises with Debian's espeak-ng (see NativeNui). The enums the app names.
 */
package com.alibaba.idst.nui;

public final class Constants {
    private Constants() {
    }

    public enum ModeType {
        MODE_TTS
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE
    }
}
