/*
 * Turns a search bar chip into a PreSelectedFilter. A chip in group "CATEGORY" becomes an
 * IN_CATEGORY filter whose value is the chip's id, and any other chip becomes a SERVICE_TYPE
 * filter whose value is the search option's selectedService.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType
import com.telvilia.mobile.common.dto.search.SearchbarChipVO
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchChipUseCase

class CreatePreSelectedFilterFromSearchChipUseCaseImpl : CreatePreSelectedFilterFromSearchChipUseCase {

    /**
     * Returns null when the chip has no searchOption, so no filter is made.
     */
    override fun invoke(searchbarChipVO: SearchbarChipVO): PreSelectedFilter? =
        searchbarChipVO.searchOption?.let { searchOption ->
            val isCategoryChip = "CATEGORY" == searchbarChipVO.group
            val newFilter = FilterUtils.makeFilter(
                searchOption.filterId,
                if (isCategoryChip) searchbarChipVO.id else searchOption.selectedService,
                searchbarChipVO.name
            )
            PreSelectedFilter(if (isCategoryChip) PreSelectedFilterType.IN_CATEGORY else PreSelectedFilterType.SERVICE_TYPE).apply {
                this.newFilter = newFilter
                valueType = searchbarChipVO.group
                this.searchOption = searchOption
                // Marks the result as a real filter rather than a stub.
                this.stub = false
                if (isCategoryChip) {
                    searchbarChipVO.type?.let { categoryType = it }
                    categoryType = newFilter.value
                }
            }
        }
}
