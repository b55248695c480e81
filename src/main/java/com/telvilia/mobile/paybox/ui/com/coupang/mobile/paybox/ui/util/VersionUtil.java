/*
 * Kotlin-style singleton exposing one check: whether the device runs exactly API level 26, Android
 * 8.0 Oreo.
 */
package com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.util;

import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class VersionUtil {
    @NotNull
    public static final VersionUtil INSTANCE = new VersionUtil();
    public static final int $stable = 0;

    private VersionUtil() {
    }

    public final boolean isOreo() {
        // Uses equality, not >=, so API 27 (8.1) and later return false.
        return Build.VERSION.SDK_INT == 26;
    }
}
