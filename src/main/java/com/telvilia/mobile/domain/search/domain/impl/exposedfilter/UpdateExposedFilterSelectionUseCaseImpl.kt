/*
 * Applies a select or deselect of one exposed filter. The group's view type chooses the
 * FilterUtils selection rule, the filter's selection timestamp is then stamped, and
 * applyDeselectFilters runs last against the full filter map. The whole call is skipped and
 * returns false when the group has no view type.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateExposedFilterSelectionUseCase
import com.telvilia.mobile.domain.search.dto.FilterInfo

class UpdateExposedFilterSelectionUseCaseImpl(
        private val filterDataRepository: FilterDataRepository
) : UpdateExposedFilterSelectionUseCase {

    private fun updateFilterSelection(viewType: FilterGroup.ViewType, filterInfo: FilterInfo, isSelected: Boolean) {
        when (viewType) {
            // The checkbox rule changes the filter and its ancestors without being given the
            // group, while the radio and hierarchy rules also receive the FilterGroup.
            FilterGroup.ViewType.CHECKBOX -> FilterUtils.setFilterAndAncestorsSelected(filterInfo.filter, isSelected)
            FilterGroup.ViewType.RADIO -> FilterUtils.setFilterSelection(filterInfo.filterGroup, filterInfo.filter, isSelected)
            FilterGroup.ViewType.HIERARCHY -> FilterUtils.selectFilterPath(filterInfo.filterGroup, filterInfo.filter, isSelected)
        }
    }

    // Deselected filters get Long.MAX_VALUE so they sort after selected ones
    private fun updateSelectionTimestamp(filterInfo: FilterInfo, isSelected: Boolean) {
        // Selecting stores the current epoch milliseconds; a null filter skips the stamp without
        // any error.
        filterInfo.filter?.selectionTimestamp = if (isSelected) System.currentTimeMillis() else Long.MAX_VALUE
    }

    override fun invoke(
            isSelected: Boolean,
            filterInfo: FilterInfo
    ): Boolean {
        val viewType = filterInfo.filterGroup.viewType ?: return false
        updateFilterSelection(viewType, filterInfo, isSelected)
        updateSelectionTimestamp(filterInfo, isSelected)
        // Runs only after selection and timestamp are set, and receives a null map when no filter
        // data is loaded.
        FilterUtils.applyDeselectFilters(
                filterDataRepository.filterData?.filterMap,
                filterInfo.filter
        )
        return true
    }
}
