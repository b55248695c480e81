/*
 * Contract for a stored market-switch value, read as a nullable String and written non-null.
 */
package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MarketSwitchPreference {
    @Nullable
    String isMarketSwitch();

    void setMarketSwitch(@NotNull String marketSwitch);
}
