/*
 * Selects, in the given filter data, every filter listed by the filter groups held by the local
 * data source, after first clearing each of those groups once. Selection follows each group's view
 * type, and each selected filter is then written back to the filter map.
 */
package com.telvilia.mobile.common.usecase.findingvechicle

import com.telvilia.mobile.common.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.usecase.SyncUseCase

class SelectTireFiltersUseCase(
    private val localDataSource: FindingVehicleDataSource
) : SyncUseCase {

    fun selectTireFilters(filterData: FilterData?) {
        // Nothing happens when the filter data or its filter map is null.
        if (filterData == null) return

        val filterMap: Map<String, Filter> = filterData.filterMap ?: return
        val filterGroupMap: Map<String, FilterGroup> = filterData.filterGroupMap
        val filterGroups: List<FilterGroup> = localDataSource.filterGroups

        val checked: MutableSet<String> = HashSet<String>()

        for (filterGroup in filterGroups) {
            val groupId = filterGroup.id

            // each group is cleared only once, before its first filters are selected
            if (!checked.contains(groupId)) {
                FilterUtils.clearFilterGroup(filterGroupMap[groupId])
                checked.add(groupId)
            }

            val filters: List<Filter> = filterGroup.filters
            for (filter in filters) {
                // Filters that a local group names but the filter map lacks are skipped.
                val filterObj: Filter = filterMap[filter.id] ?: continue
                // Radio selection is given the local group. View types other than checkbox, radio
                // and hierarchy select nothing and go straight to the map update.
                when (filterGroup.viewType) {
                    FilterGroup.ViewType.CHECKBOX -> FilterUtils.setCheckBoxFilterSelected(filterObj, true)
                    FilterGroup.ViewType.RADIO -> FilterUtils.setRadioFilterSelected(filterGroup, filterObj, true)
                    FilterGroup.ViewType.HIERARCHY -> FilterUtils.setHierarchyFilterSelected(filterObj, true)
                    else -> {
                        // do nothing
                    }
                }
                FilterUtils.updateFilterMap(filterMap, filterObj)
            }
        }
    }
}
