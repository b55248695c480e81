/*
 * Contract for reading and writing the stored region code as a non-null string.
 */
package com.telvilia.mobile.common.i18n.data.sharedpref;

import org.jetbrains.annotations.NotNull;

public interface RegionSharedPreference {
    @NotNull
    public String getRegionCode();

    public void setRegionCode(@NotNull String regionCode);
}
