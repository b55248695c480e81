/*
 * Holds the selected region and the regions registered for lookup.
 */
package com.telvilia.mobile.i18n.region

interface RegionBehavior {
    var selectedRegion: Region

    val registeredRegions: Set<Region>

    fun registerRegions(vararg regions: Region)
}
