/*
 * Contract that returns the non-null list of Region values the app knows.
 */
package com.telvilia.mobile.common.i18n.region;

import com.telvilia.mobile.i18n.region.Region;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RegionListProvider {
    @NotNull
    public List<Region> getRegions();
}
