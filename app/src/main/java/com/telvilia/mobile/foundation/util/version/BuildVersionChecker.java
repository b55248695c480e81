/*
 * Declares a check of whether the device's API level is at least a given one.
 */
package com.telvilia.mobile.foundation.util.version;

import androidx.annotation.ChecksSdkIntAtLeast;

public interface BuildVersionChecker {

    @ChecksSdkIntAtLeast(parameter = 0)
    boolean isAtLeast(final int apiLevel);
}
