/*
 * Stores the chosen region in shared preferences as its enum name. When nothing usable is stored,
 * it falls back to the default region.
 */
package com.telvilia.mobile.region

import com.telvilia.mobile.common.i18n.data.sharedpref.RegionSharedPreference
import com.telvilia.mobile.domain.intro.common.region.DefaultRegionProvider
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.i18n.region.RegionDataSource

class RegionDataStore(
    private val preference: RegionSharedPreference,
    private val defaultRegionProvider: DefaultRegionProvider
) : RegionDataSource {
    companion object {
        const val KEY_REGION = "application_region"
    }

    /**
     * The stored string must equal an enum name exactly. So "TW" gives TW, but "tw", null or an
     * unmatched value gives UNKNOWN, which is replaced by the default region. Storing UNKNOWN
     * therefore reads back as the default.
     */
    override var regionCode: RegionCode
        get() {
            val regionCodeString = preference.regionCode
            return (RegionCode.values().firstOrNull { it.name == regionCodeString } ?: RegionCode.UNKNOWN)
                .takeIf {
                    it != RegionCode.UNKNOWN
                } ?: defaultRegionProvider.region
        }
        set(regionCode) {
            preference.regionCode = regionCode.name
        }
}
