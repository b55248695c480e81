/*
 * Holds one process-wide vehicle detail that expires by its timestamp, and flattens that vehicle's
 * tire filter groups into a single list. Reads go through validVehicle, which drops an expired
 * vehicle, so getFilterGroups returns an empty list after expiry or clear.
 */
package com.telvilia.mobile.common.user

import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO

object FindingVehicleObject {
    private var currentVehicle: FindingVehicleDetailVO? = null

    fun setCurrentVehicle(vehicle: FindingVehicleDetailVO?) {
        currentVehicle = vehicle
    }

    fun getFilterGroups(): List<FilterGroup> {
        return ArrayList<FilterGroup>().apply {
            validVehicle?.tires?.forEach { vehicleVO ->
                vehicleVO.searchFilters?.let { filterGroups ->
                    addAll(filterGroups)
                }
            }
        }
    }

    fun clear() {
        currentVehicle = null
    }

    // A missing or unparsable expiry time counts as already expired
    val validVehicle: FindingVehicleDetailVO?
        get() {
            val expireTime = currentVehicle?.expireTimeStamp?.toLongOrNull() ?: 0L
            // Example: a stored "1000" read when the clock is past 1000 clears the field, so later
            // reads see null until setCurrentVehicle is called again.
            if (expireTime < System.currentTimeMillis()) currentVehicle = null
            return currentVehicle
        }
}
