package com.fenvolia.taskerm.util;

import android.os.Build;

public final class SdkChecks {

    public static boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * The do-not-disturb interruption filter can be read and set from Android 6.
     */
    public static boolean supportsInterruptionFilter() {
        return !isPreMarshmallow();
    }
}
