/*
 * Persists banner display dates as two long entries in the shared preferences. Each entry key is
 * the PrefKey name plus a fixed suffix, so popup and banner dates never collide.
 */
package com.telvilia.mobile.domain.plp.common.util

import com.telvilia.mobile.common.files.preference.CoupangSharedPref
import com.telvilia.mobile.domain.plp.common.dto.BannerDisplayInfo

class SameDayBannerPref : BannerPref {
    private val sharedPref = CoupangSharedPref.getInstance()

    override fun saveDisplayInfo(key: PrefKey, displayInfo: BannerDisplayInfo) {
        // For BannerKey this gives "samedaybannerkey-lastseendate".
        val lastSeenDateKey = key.name + lastSeenDateSuffix
        val nextWillSeeDateKey = key.name + nextWillSeeDateSuffix
        sharedPref.putLong(lastSeenDateKey, displayInfo.lastSeenDate)
        sharedPref.putLong(nextWillSeeDateKey, displayInfo.nextWillSeeDate)
    }

    override fun loadDisplayInfo(key: PrefKey): BannerDisplayInfo {
        val lastSeenDateKey = key.name + lastSeenDateSuffix
        val nextWillSeeDateKey = key.name + nextWillSeeDateSuffix
        // Entries never saved read back as 0, so a key with no history loads both dates as 0.
        return BannerDisplayInfo(
            lastSeenDate = sharedPref.getLong(lastSeenDateKey, 0),
            nextWillSeeDate = sharedPref.getLong(nextWillSeeDateKey, 0)
        )
    }

    companion object {
        private val lastSeenDateSuffix = "-lastseendate"
        private val nextWillSeeDateSuffix = "-nextwillseedate"
    }
}
