/*
 * Contract that gives the system locale and time zone as strings, a chosen Region, and a Locale
 * for a given region; both of the last two may be null, so callers must handle their absence.
 */
package com.telvilia.mobile.domain.startup.region.i18n;

import com.telvilia.mobile.i18n.region.Region;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DefaultRegionSelector {
    @NotNull
    String getSystemLocaleString();

    @NotNull
    String getSystemTimeZoneString();

    @Nullable
    Region getRegion();

    @Nullable
    Locale getLanguage(@NotNull Region region);
}
