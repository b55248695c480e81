/*
 * Contract for keeping a list of search filter groups and one nullable vehicle detail, with a
 * setter, a getter and a clear that callers use to reset it.
 */
package com.telvilia.mobile.common.datasource

import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO

interface FindingVehicleDataSource {
    fun getFilterGroups(): List<FilterGroup>
    fun setVehicleDetail(vo: FindingVehicleDetailVO?)
    fun getVehicleDetail(): FindingVehicleDetailVO?
    fun clear()
}
