/*
 * Constants for the cart interstitial: a 30-minute window in milliseconds, 1,800,000, and a key
 * string for a display time.
 */
package com.telvilia.mobile.domain.cart.common.interstitial;

import org.jetbrains.annotations.NotNull;

public final class CartInterstitialConstantsKt {

    public static final int DURATION_DO_NOTHING = 30 * 60 * 1000; // 30분간 do nothing (1000ms * 60s * 30min)
    @NotNull
    public static final String KEY_DISPLAY_TIME = "KEY_DISPLAY_TIME";
}
