/*
 * Implements the vehicle data source by delegating every call to a FindingVehicleObject. Filter
 * groups and clearing pass straight through, while the vehicle detail is written to one property
 * and read back from another.
 */
package com.telvilia.mobile.common.datasource

import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.user.FindingVehicleObject

/**
 * The default argument is the FindingVehicleObject singleton, so every instance built without an
 * argument reads and writes the same shared state.
 */
class FindingVehicleLocalDataSource @JvmOverloads constructor(vehicleData: FindingVehicleObject = FindingVehicleObject) : FindingVehicleDataSource {

    private val vehicleObject: FindingVehicleObject = vehicleData

    override fun getFilterGroups(): List<FilterGroup> {
        return vehicleObject.filterGroups
    }

    override fun setVehicleDetail(vo: FindingVehicleDetailVO?) {
        vehicleObject.currentVehicle = vo
    }

    override fun getVehicleDetail(): FindingVehicleDetailVO? {
        // Reads validVehicle rather than currentVehicle, so the value returned depends on how
        // FindingVehicleObject derives it from what setVehicleDetail stored.
        return vehicleObject.validVehicle
    }

    override fun clear() {
        vehicleObject.clear()
    }
}
