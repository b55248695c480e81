/*
 * Maps a time zone to a region code. An ID found in a lazily built set of Taiwan time zone IDs
 * gives TW, and any other ID gives UNKNOWN.
 */
package com.telvilia.mobile.domain.startup.region.i18n

import android.icu.util.TimeZone

import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.i18n.region.RegionCode

import java.util.Locale

class TimeZoneRegionMapperImpl : TimeZoneRegionMapper {
    /**
     * The ID set is built on the first lookup and then reused by every later call.
     */
    private val timeZoneIdsLazy = lazy { createTimeZoneIds() }
    private val timeZoneIds get() = timeZoneIdsLazy.value

    private fun createTimeZoneIds(): Set<String> {
        // On Nougat or above the set comes from ICU's IDs for the country code "TW". Below that, a
        // fixed set of two IDs is used.
        return if (VersionUtils.isNougatOrAbove()) {
            TimeZone.getAvailableIDs(Locale.TAIWAN.country).toSet()
        } else {
            setOf("Asia/Taipei", "ROC")
        }
    }

    override fun getRegionCodeFromTimeZone(timeZone: java.util.TimeZone): RegionCode {
        return if (timeZone.id in timeZoneIds) {
            RegionCode.TW
        } else {
            RegionCode.UNKNOWN
        }
    }

}
