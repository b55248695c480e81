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

    /**
     * The light status bar and the runtime permissions that callers rely on exist from Marshmallow.
     */
    public static boolean isSupportedVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isNougatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Android 8.0 throws when a translucent activity fixes its orientation, so only that release
     * is left out.
     */
    public static boolean isOrientationLockAllowed() {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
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
