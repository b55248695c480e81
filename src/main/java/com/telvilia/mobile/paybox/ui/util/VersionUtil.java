/*
 * Singleton reached through INSTANCE; it offers one Android version check.
 */
package com.telvilia.mobile.paybox.ui.util;

import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class VersionUtil {
    public static final int $stable = 0;
    @NotNull
    public static final VersionUtil INSTANCE = new VersionUtil();

    private VersionUtil() {
    }

    public final boolean isAndroidOreo() {
        // Exact match on API level 26, so levels 25 and 27 both give false. It is not an at-least
        // check.
        return Build.VERSION.SDK_INT == 26;
    }
}
