/*
 * Fills filter groups marked async with filters fetched later, and registers those filters by id
 * so lookups through filterMap find them.
 */
package com.telvilia.mobile.common.usecase

import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup

class MergeAsyncFilterGroupUseCase : SyncUseCase {

    fun mergeAsyncFilterGroups(filterData: FilterData?, asyncFilterGroupList: List<FilterGroup>?) {
        // Nothing to merge when either input is null or the async list is empty.
        if (asyncFilterGroupList == null || asyncFilterGroupList.isEmpty() || filterData == null) return

        for (asyncFilterGroup in asyncFilterGroupList) {
            val matchedFilterGroup = filterData.filterGroupMap[asyncFilterGroup.id]
            if (matchedFilterGroup != null && matchedFilterGroup.isAsync) {
                val filters = matchedFilterGroup.filters
                // Only a null or empty group is filled, so a group that already has filters keeps
                // them when the merge runs again.
                if (filters == null || filters.isEmpty()) {
                    matchedFilterGroup.filters = asyncFilterGroup.filters
                    val filterMap = filterData.filterMap
                    asyncFilterGroup.filters.forEach {
                        filterMap[it.id] = it
                    }
                }
            }
        }
    }
}
