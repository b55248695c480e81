/*
 * Keeps one in-memory vehicle selection that expires by its own timestamp, and flattens its tires'
 * search filters into one list. Nothing shown writes to the preference that getPref returns, so
 * the selection is held only in this object.
 */
package com.telvilia.mobile.common.util

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleTireInfoVO

object FindingVehicleObject : BaseSharedPreference {

    private var cachedVehicle: FindingVehicleDetailVO? = null

    override fun getPref(): CoupangSharedPref = CoupangSharedPref.getInstance()

    fun getValidVehicle(): FindingVehicleDetailVO? {
        // A missing or unparsable expiry counts as 0, so such a vehicle is dropped on the first
        // read. For example, expiry "1000" is cleared once the clock passes 1000 ms.
        if ((cachedVehicle?.expireTimeStamp?.toLongOrNull() ?: 0L) < System.currentTimeMillis()) {
            cachedVehicle = null
        }
        return cachedVehicle
    }

    fun setVehicle(vehicle: FindingVehicleDetailVO?) {
        cachedVehicle = vehicle
    }

    fun clear() {
        setVehicle(null)
    }

    /**
     * Returns a new list on each call.
     */
    fun getAllSearchFilters(): List<FilterGroup> {
        val filters = mutableListOf<FilterGroup>()

        // Tires with null searchFilters are skipped. An expired or absent vehicle yields an empty
        // list.
        getValidVehicle()?.tires?.forEach { tire: FindingVehicleTireInfoVO ->
            tire.searchFilters?.run {
                filters.addAll(this)
            }
        }

        return filters
    }
}
