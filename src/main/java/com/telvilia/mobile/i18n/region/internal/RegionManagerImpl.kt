/*
 * Keeps registered regions in memory and persists only the selected code through RegionDataSource;
 * reading selectedRegion resolves that code against the registrations and falls back to the
 * unsupported Region when none matches.
 */
package com.telvilia.mobile.i18n.region.internal

import com.telvilia.mobile.i18n.region.Region
import com.telvilia.mobile.i18n.region.RegionBehavior
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.i18n.region.RegionDataSource

internal class RegionManagerImpl(private val regionDataSource: RegionDataSource) : RegionBehavior {
    override var selectedRegion: Region
        get() = regionsByCode[regionDataSource.regionCode] ?: Region.getNotSupportedRegion()
        set(value) {
            regionDataSource.regionCode = value.regionCode
        }

    override val registeredRegions: MutableSet<Region> = mutableSetOf()

    private val regionsByCode: MutableMap<RegionCode, Region> = mutableMapOf()

    override fun registerRegions(vararg regions: Region) {
        for (region in regions) {
            registeredRegions.add(region)
            // If a code is registered twice, the map keeps the later region, while the set keeps
            // both unless they are equal.
            regionsByCode[region.regionCode] = region
        }
    }
}
