/*
 * Turns on-screen positions into filter data by joining three repositories: the group list gives a
 * group item and its item by index, FilterDataRepository gives the FilterGroup by group id and the
 * filter by item id, and FilterShortcutsRepository gives the shortcut by item id. The
 * single-position lookup is the building block that the whole-group lookup repeats for each item.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.logger.facade.asLoggingVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterInfoBasedOnPositionUseCase
import com.telvilia.mobile.domain.search.dto.FilterInfo

class GetFilterInfoBasedOnPositionUseCaseImpl(
        private val filterDataRepository: FilterDataRepository,
        private val groupItemRepository: FilterGroupItemRepository,
        private val filterShortcutsRepository: FilterShortcutsRepository
) : GetFilterInfoBasedOnPositionUseCase {

    override fun invoke(groupIndex: Int, itemIndex: Int): FilterInfo? {
        // Any missing link among group item, list item, FilterGroup or shortcut returns null; only
        // the filter itself may be absent from the FilterInfo.
        val groupItem = groupItemRepository.filterGroupList.getOrNull(groupIndex) ?: return null
        val singleFilterItem = groupItem.itemList?.getOrNull(itemIndex) ?: return null
        val filterGroup = filterDataRepository.getFilterGroup(groupItem.id) ?: return null
        val filterShortcut = filterShortcutsRepository.getShortcut(singleFilterItem.id) ?: return null
        val filter = filterDataRepository.filterData?.filterMap?.get(singleFilterItem.id)
        return FilterInfo(groupItem, filterGroup, singleFilterItem, filterShortcut, filter)
    }

    override fun invoke(groupIndex: Int): Pair<List<FilterInfo>?, LoggingVO> {
        val groupItem = groupItemRepository.filterGroupList.getOrNull(groupIndex)
        val loggingVO = groupItem?.selectAllText?.logging.asLoggingVO()
        // Items that fail to resolve are dropped, so list positions can drift from item positions:
        // if item 1 of 3 has no shortcut, the result holds 2 entries.
        return Pair(groupItem?.itemList?.mapIndexedNotNull { index, _ -> invoke(groupIndex, index) }, loggingVO)
    }

    override fun invoke() : List<FilterGroup>
    {
        // Groups with no FilterGroup in the data repository are skipped.
        return groupItemRepository.filterGroupList.mapNotNull { filterDataRepository.getFilterGroup(it.id) }
    }
}
