/*
 * Compares Build.VERSION.SDK_INT with the given level; an equal level counts as at least.
 */
package com.telvilia.mobile.foundation.util.version;

import android.os.Build;

public final class BuildVersionCheckerImpl implements BuildVersionChecker {

    @Override
    public boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
