/*
 * Maps a TimeZone to a RegionCode; the result is declared non-null, so callers get a code for any
 * zone they pass.
 */
package com.telvilia.mobile.domain.startup.region.i18n;

import com.telvilia.mobile.i18n.region.RegionCode;

import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public interface TimeZoneRegionMapper {
    @NotNull
    RegionCode getRegionCodeFromTimeZone(@NotNull TimeZone timeZone);
}
