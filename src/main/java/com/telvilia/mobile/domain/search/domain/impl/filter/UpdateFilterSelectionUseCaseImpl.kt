/*
 * Toggles one filter's selection and returns whether the toggle ran. invoke flips the current
 * state, changes selection through a FilterUtils helper chosen by the group's view type, stamps
 * the filter's selection time, and then runs FilterUtils.applyDeselectFilters over the whole
 * filter map.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateFilterSelectionUseCase

class UpdateFilterSelectionUseCaseImpl(
    private val currentTimeProvider: CurrentTimeProvider
) : UpdateFilterSelectionUseCase {

    private fun applySelection(viewType: FilterGroup.ViewType, filterGroup: FilterGroup, filter: Filter, isSelected: Boolean) {
        when (viewType) {
            FilterGroup.ViewType.CHECKBOX -> FilterUtils.setFilterAndAncestorsSelected(filter, isSelected)
            FilterGroup.ViewType.RADIO -> FilterUtils.setFilterSelection(filterGroup, filter, isSelected)
            FilterGroup.ViewType.HIERARCHY -> FilterUtils.selectFilterPath(filterGroup, filter, isSelected)
            else -> {
            }
        }
    }

    private fun updateSelectionTimestamp(filter: Filter?, isSelected: Boolean) {
        // Deselecting stores Long.MAX_VALUE, so a deselected filter holds the largest possible
        // value instead of a time.
        filter?.selectionTimestamp = if (isSelected) currentTimeProvider.currentTimeMillis else Long.MAX_VALUE
    }

    override fun invoke(filter: Filter, filterGroup: FilterGroup, filterData: FilterData): Boolean {
        val isSelected = !filter.isSelected
        // A group with no view type returns false before the filter is touched, so not even the
        // timestamp changes.
        val viewType = filterGroup.viewType ?: return false
        applySelection(viewType, filterGroup, filter, isSelected)

        updateSelectionTimestamp(filter, isSelected)
        FilterUtils.applyDeselectFilters(filterData.filterMap, filter)

        return true
    }
}
