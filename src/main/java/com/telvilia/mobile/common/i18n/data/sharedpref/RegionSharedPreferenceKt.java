/*
 * Holds the constant key string used for the region preference.
 */
package com.telvilia.mobile.common.i18n.data.sharedpref;

import org.jetbrains.annotations.NotNull;

public final class RegionSharedPreferenceKt {

    @NotNull
    public static final String KEY_REGION = "application_region";
}
