/*
 * Reports whether the device runs exactly API level 28 (Android P): true only there, false on both
 * older and newer releases.
 */
package com.telvilia.mobile.domain.search.util;

import android.os.Build;

public final class BuildVersionUtilImpl implements BuildVersionUtil {
    @Override
    public boolean isAndroidP() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.P;
    }
}
