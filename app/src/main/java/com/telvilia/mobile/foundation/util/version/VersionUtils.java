package com.telvilia.mobile.foundation.util.version;

import android.os.Build;

/**
 * Checks of the running platform version against the APIs that callers use.
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static boolean isMarshmallowOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * WebView.getCurrentWebViewPackage exists from Android O.
     */
    public static boolean supportsCurrentWebViewPackage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Display.getRealSize exists from Jelly Bean MR1.
     */
    public static boolean supportsRealDisplaySize() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
