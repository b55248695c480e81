/*
 * Clears, in the given filter data, every filter group whose id appears among the search filters
 * of the stored vehicle's tires.
 */
package com.telvilia.mobile.common.usecase.findingvechicle

import com.telvilia.mobile.common.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.usecase.SyncUseCase

class ClearTireFiltersUseCase(
    private val localDataSource: FindingVehicleDataSource
) : SyncUseCase {

    fun clearTireFilters(filterData: FilterData?) {

        // Returns without change when the filter data, the vehicle detail or its tire list is
        // null; tires without search filters are skipped.
        val filterGroups: Map<String, FilterGroup> = filterData?.filterGroupMap ?: return

        val vehicleVO = localDataSource.vehicleDetail ?: return
        val tireVO = vehicleVO.tires ?: return

        for (tire in tireVO) {
            val searchFilters = tire.searchFilters ?: continue

            for (filter in searchFilters) {
                // An id with no matching group passes null to clearFilterGroup as is.
                FilterUtils.clearFilterGroup(filterGroups[filter.id])
            }
        }
    }
}
