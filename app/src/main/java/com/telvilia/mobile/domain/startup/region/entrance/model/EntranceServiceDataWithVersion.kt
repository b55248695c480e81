/*
 * Holds per-region entrance service data tagged with a version. Instances compare by version
 * alone, so the map plays no part in ordering.
 */
package com.telvilia.mobile.domain.startup.region.entrance.model

import androidx.annotation.Keep

import com.telvilia.mobile.domain.intro.common.entrance.model.EntranceServiceData
import com.telvilia.mobile.i18n.region.RegionCode

@Keep
data class EntranceServiceDataWithVersion(
    val version: Long,
    val dataMap: Map<RegionCode, EntranceServiceData>
) : Comparable<EntranceServiceDataWithVersion> {

    companion object {

        /**
         * Version -1 with an empty map, returned as one shared instance.
         */
        private val INVALID = EntranceServiceDataWithVersion(-1, mapOf())

        fun getInvalid() = INVALID
    }

    override fun compareTo(other: EntranceServiceDataWithVersion): Int {
        return compareValues(version, other.version)
    }
}
