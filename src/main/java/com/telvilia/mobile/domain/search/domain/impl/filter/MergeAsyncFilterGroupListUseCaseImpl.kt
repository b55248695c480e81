/*
 * Merges asynchronously loaded filter groups into the current filter data. Each incoming group is
 * matched by id to an existing group. Only a group still marked async gets its filters replaced,
 * and in every matched case the async flag is copied from the incoming group.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.domain.search.domain.contract.filter.MergeAsyncFilterGroupListUseCase

class MergeAsyncFilterGroupListUseCaseImpl : MergeAsyncFilterGroupListUseCase {

    override fun invoke(filterData: FilterData, asyncFilterGroupList: List<FilterGroup>?) {
        // A null list means there is nothing to merge, and the data is left unchanged.
        if (asyncFilterGroupList == null) return
        mergeGroups(filterData, asyncFilterGroupList)
    }

    private fun mergeGroups(curFilterData: FilterData, newAsyncGroups: List<FilterGroup>) {
        for (asyncGroup in newAsyncGroups) {
            // Incoming groups whose id is absent from the current group map are ignored.
            val target = curFilterData.filterGroupMap[asyncGroup.id] ?: continue
            // An already loaded group keeps its filters; only its flag is updated. For example, if
            // the incoming group still says async, this target is marked async again without new
            // filters.
            if (!target.isAsync) {
                target.isAsync = asyncGroup.isAsync
                continue
            }
            replaceGroupFilters(target, asyncGroup.filters, curFilterData.filterMap)
            target.isAsync = asyncGroup.isAsync
        }
    }

    private fun replaceGroupFilters(target: FilterGroup, newFilters: List<Filter>?, filterMap: MutableMap<String?, Filter?>) {
        // Old ids must leave the shared filter map before the new filters are linked; otherwise
        // entries for filters no longer in the group would stay reachable by id.
        removeFilterIds(target.filters, filterMap)
        target.filters = newFilters
        FilterUtils.linkFilterHierarchy(target, filterMap, newFilters, null)
    }

    /**
     * Recurses through children, so nested filter ids are removed as well as the top-level ones.
     */
    private fun removeFilterIds(filters: List<Filter>?, filterMap: MutableMap<String?, Filter?>) {
        filters?.forEach {
            filterMap.remove(it.id)
            removeFilterIds(it.children, filterMap)
        }
    }
}
