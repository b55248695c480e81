/*
 * Turns each filter of every filter group in the vehicle data source into a ROCKET-typed
 * preselected filter that carries its group's value.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.vehicle

import com.telvilia.mobile.common.data.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType
import com.telvilia.mobile.domain.search.data.repository.contract.vehicle.VehiclePreselectedFilterRepository

class VehiclePreselectedFilterRepositoryImpl(
    private val findingVehicleDataSource: FindingVehicleDataSource
) : VehiclePreselectedFilterRepository {
    override fun getPreselectedFilters(): List<PreSelectedFilter> {
        // Each filter gets its own entry, so a group with three filters gives three entries with
        // the same group value; an empty group gives none, and order follows the data source.
        return findingVehicleDataSource.searchFilterGroups.flatMap { filterGroup ->
            filterGroup.filters.map { filter ->
                PreSelectedFilter(PreSelectedFilterType.ROCKET).apply {
                    setValueType(filterGroup.value)
                    setNewFilter(filter)
                }
            }
        }
    }
}
