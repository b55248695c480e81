/*
 * Persists the region code as a raw string under one preference key.
 */
package com.telvilia.mobile.common.i18n.data.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

internal class RegionSharedPreferenceImpl(private val preference: CoupangSharedPref) : RegionSharedPreference {
    override fun getRegionCode(): String {
        // Returns "UNKNOWN" when nothing is stored, which equals the RegionCode.UNKNOWN name and
        // so reads as no region selected.
        return preference.getSharedPreferences("application_region", "UNKNOWN")
    }

    override fun setRegionCode(regionCode: String) {
        preference.preferences
            .edit()
            .putString("application_region", regionCode)
            .commit()
    }
}
