/*
 * Selects, in the given filter data, each filter listed in the data source's filter groups. Each
 * group id is reset once, then each of the group's filters found in the filter map is selected
 * according to the group's view type, and deselection rules run after each one.
 */
package com.telvilia.mobile.common.domain.findingvechicle

import com.telvilia.mobile.common.data.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.foundation.arch.UseCase

class SelectTireFiltersUseCase(
    localDataSource: FindingVehicleDataSource
) : UseCase {
    private val dataSource = localDataSource

    fun selectTireFilters(data: FilterData?) {
        // Nothing happens without filter data or its filter map.
        val filterMap = data?.filterMap ?: return

        val filterGroupMap = data.filterGroupMap
        // Remembers reset group ids so a repeated id is reset only once and does not clear
        // selections made for its earlier occurrence.
        val visitedGroupIds = HashSet<String>()
        dataSource.searchFilterGroups.forEach forEachOfGroup@{ group ->
            val groupId = group.id

            // Null or empty group ids are never reset, but their filters are still processed
            // below.
            if (!groupId.isNullOrEmpty() && !visitedGroupIds.contains(groupId)) {
                FilterUtils.resetGroup(filterGroupMap[groupId])
                visitedGroupIds.add(groupId)

            }

            group.filters.forEach forEachOfGroupFilters@{ groupFilter ->
                val filterId = groupFilter.id
                // Filters missing from the map are skipped.
                val filter = filterMap[filterId] ?: return@forEachOfGroupFilters

                // Checkbox selection also marks ancestors, radio selection goes through the group,
                // and hierarchy selection also marks children; other view types select nothing but
                // still reach the deselection step.
                when (group.viewType) {
                    FilterGroup.ViewType.CHECKBOX -> FilterUtils.setFilterAndAncestorsSelected(filter, true)
                    FilterGroup.ViewType.RADIO -> FilterUtils.setFilterSelection(group, filter, true)
                    FilterGroup.ViewType.HIERARCHY -> FilterUtils.setFilterAndChildrenSelected(filter, true)
                    else -> {
                    }
                }
                // Runs for each matched filter in source order, whatever the view type.
                FilterUtils.applyDeselectFilters(filterMap, filter)
            }
        }
    }
}
