/*
 * Checks whether the selected filters in the given filter data match the data source's filter
 * groups exactly. It builds two maps keyed by group id, one holding each group's filter ids and
 * one holding the selected ids, then compares them set by set.
 */
package com.telvilia.mobile.common.domain.findingvechicle

import com.telvilia.mobile.common.data.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.util.CollectionUtil

class CompareTireAndSelectedFiltersUseCase(
    localDataSource: FindingVehicleDataSource
) : UseCase {
    private val dataSource = localDataSource

    // True only if, for every tire filter group, the selected filter ids match the tire filter ids.
    fun compareTiresWithSelectedFilters(data: FilterData?) : Boolean {
        val filterGroupMap = data?.filterGroupMap ?: return false

        val tireFiltersMap = HashMap<String?, HashSet<String>>()
        val selectedFiltersMap = HashMap<String?, HashSet<String>>()

        dataSource.searchFilterGroups.forEach { group ->
            val groupFilters = HashSet(group.filters.mapNotNull { it.id })

            // Repeated non-null group ids merge their filter ids into one set; a null id is stored
            // under the empty string.
            tireFiltersMap[group.id]?.addAll(groupFilters) ?: let {
                tireFiltersMap[group.id.orEmpty()] = groupFilters
            }

            // The selected set is rebuilt for each group and replaces any earlier set for the same
            // id; the !! throws if getSelectedFilters2 returns null.
            val selectedSet = HashSet(FilterUtils.getSelectedFilters2(filterGroupMap[group.id], true)!!.mapNotNull { it.id })
            selectedFiltersMap[group.id.orEmpty()] = selectedSet
        }

        // Returns false at the first group whose sets differ, e.g. filter ids {a, b} against
        // selected {a}; an empty group list gives true.
        tireFiltersMap.forEach { (groupId, tireFilterSet) ->
            if (!CollectionUtil.isEqualContent(tireFilterSet, selectedFiltersMap[groupId])) {
                return false
            }
        }
        return true
    }
}
