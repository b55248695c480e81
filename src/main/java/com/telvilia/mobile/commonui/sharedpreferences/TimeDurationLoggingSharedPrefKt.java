/*
 * Holds two string constants: an empty string and a key whose text equals the constant's own name.
 */
package com.telvilia.mobile.commonui.sharedpreferences;

import org.jetbrains.annotations.NotNull;

public final class TimeDurationLoggingSharedPrefKt {
    @NotNull
    public static final String EMPTY_STRING = "";
    @NotNull
    public static final String TIME_DRUATION_MISSING_INSTANCES = "TIME_DRUATION_MISSING_INSTANCES";
}
