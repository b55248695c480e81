/*
 * Decides whether the current selection exactly matches the filter groups held by the local data
 * source. For each group id, the set of selected filter ids must equal the set of all filter ids
 * that group lists.
 */
package com.telvilia.mobile.common.usecase.findingvechicle

import com.telvilia.mobile.common.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.usecase.SyncUseCase
import com.telvilia.mobile.foundation.util.CollectionUtil

class CompareTireAndSelectedFiltersUseCase(
    private val localDataSource: FindingVehicleDataSource
) : SyncUseCase {

    fun matchesTireFilters(filterData: FilterData?): Boolean {
        val filterMap: Map<String, FilterGroup> = filterData?.filterGroupMap ?: return false

        val allFilterIds: MutableMap<String, HashSet<String>> = HashMap()
        val selectedFilterIds: MutableMap<String, HashSet<String>> = HashMap()

        localDataSource.filterGroups.forEach { filterGroup ->
            val filterIds = filterGroup.filters.map { it.id }.toHashSet()

            // A group id seen twice has its filter ids merged into one set.
            allFilterIds[filterGroup.id]?.addAll(filterIds) ?: run {
                allFilterIds[filterGroup.id] = filterIds
            }

            selectedFilterIds[filterGroup.id] = FilterUtils.getSelectedFilters(filterMap[filterGroup.id], true).map { it.id }.toHashSet()

        }

        for (entry in allFilterIds) {
            val key = entry.key
            val value = entry.value

            // Example: group A lists {x, y} but only x is selected, so the sets differ and the
            // result is false. An empty local group list gives true.
            if (!CollectionUtil.isEqualCollection(value, selectedFilterIds[key])) {
                return false
            }
        }
        return true
    }
}
