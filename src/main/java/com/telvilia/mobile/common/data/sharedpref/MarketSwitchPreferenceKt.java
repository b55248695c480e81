/*
 * Holds a single public string key constant, KEY_MARKET_SWITCH.
 */
package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;

public final class MarketSwitchPreferenceKt {
    @NotNull
    public static final String KEY_MARKET_SWITCH = "is_market_switch";
}
