/*
 * Collects assorted payment settings: a fallback network error message, a horizontal margin, an
 * optional SharedPreferences and an optional IntentFilter.
 */
package com.telvilia.mobile.payment.configuration;

import android.content.IntentFilter;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IETCConfigProvider {

    @NotNull
    String getDefaultNetworkErrorMessage();

    int getAppHorizontalMargin();

    @Nullable
    SharedPreferences getDefaultSharedPref();

    /**
     * Implementers that don't override this get false.
     */
    default boolean getSkipWhiteList() {
        return false;
    }

    @Nullable
    IntentFilter getKillIntentFilter();

}
