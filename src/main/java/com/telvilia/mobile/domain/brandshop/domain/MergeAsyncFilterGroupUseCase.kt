/*
 * Fills in filter groups that were marked async but arrived empty, taking their filters from a
 * list loaded later. It puts those filters into the given FilterData and registers each one in the
 * FilterData's id lookup map. The FilterData is changed in place and nothing is returned.
 */
package com.telvilia.mobile.domain.brandshop.domain

import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.foundation.arch.UseCase

class MergeAsyncFilterGroupUseCase : UseCase {

    operator fun invoke(filterData: FilterData?, asyncFilterGroups: MutableList<FilterGroup>?) {
        // A null FilterData, or a null or empty list, leaves everything unchanged.
        if (asyncFilterGroups.isNullOrEmpty() || filterData == null) {
            return
        }

        asyncFilterGroups.forEach {
            val filterGroup = filterData.filterGroupMap[it.id]
            // Only a group that filterData already knows, that is flagged async and that still has
            // no filters gets filled. A second call with the same groups therefore leaves groups
            // that are already filled untouched, and ids with no matching group are skipped.
            // Example: a loaded group "color" with three filters fills an empty async "color"
            // group and adds three filterMap entries.
            if (filterGroup != null && filterGroup.isAsync && filterGroup.filters.isEmpty()) {
                filterGroup.filters = it.filters
                val filterMap = filterData.filterMap
                for (filter in it.filters) {
                    // If an id is already in filterMap, its entry is overwritten by the loaded
                    // filter.
                    filterMap[filter.id] = filter
                }
            }
        }
    }
}
