/*
 * Resets, in the given filter data, each filter group that any tire of the data source's current
 * vehicle lists among its search filters.
 */
package com.telvilia.mobile.common.domain.findingvechicle

import com.telvilia.mobile.common.data.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.foundation.arch.UseCase

class ClearTireFiltersUseCase(
    localDataSource: FindingVehicleDataSource
) : UseCase {
    private val dataSource = localDataSource

    fun clearTireFilters(data: FilterData?) {
        val filterGroupMap = data?.filterGroupMap ?: return
        // Nothing is reset when the filter data, its group map or the vehicle's tire list is
        // absent.
        val tires = dataSource.vehicleDetailInfo?.tires ?: return

        // A group listed by several tires is reset once per listing, and a group id with no map
        // entry passes null to resetGroup.
        tires.forEach {tire ->
            tire.searchFilters?.forEach { group ->
                FilterUtils.resetGroup(filterGroupMap[group.id])
            }
        }
    }
}
