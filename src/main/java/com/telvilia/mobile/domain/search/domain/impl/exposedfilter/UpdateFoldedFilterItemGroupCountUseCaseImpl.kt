/*
 * Chooses the folded group count and hands it to the group item repository.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFoldedFilterGroupCountUseCase

class UpdateFoldedFilterItemGroupCountUseCaseImpl(
    private val filterGroupItemRepository: FilterGroupItemRepository
) : UpdateFoldedFilterGroupCountUseCase {

    override fun invoke(groupCount: Int?) {
        // Falls back to 0 unless the count is below the list size. With a size of 5, a count of 3
        // stays 3, while 5 or null gives 0.
        val filterGroupCount = (if (groupCount != null && groupCount < filterGroupItemRepository.filterGroupList.size) groupCount else 0)
        filterGroupItemRepository.setFilterGroupCountIfFolded(filterGroupCount)
    }

}
