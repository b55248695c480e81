/*
 * Copies filter state from a loaded deal list into the filter repository, unless the search info
 * says the search redirects. The selected filters are stored and their pair entries are marked
 * selected in place. The request uris are stored next. Last, the method works out whether the
 * filter must be fetched once more. That result is written back to the same repository flag it
 * reads from.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateFilterDataOnLoadResultUseCase

class UpdateFilterDataOnLoadResultUseCaseImpl(
    private val searchInfoRepository: SearchInfoRepository,
    private val searchFilterRepository: SearchFilterRepository
) : UpdateFilterDataOnLoadResultUseCase {

    override fun invoke(dealListVO: DealListVO) {
        // Skip filter updates when the search is redirected
        val shouldRedirect = searchInfoRepository.shouldRedirect()
        if (shouldRedirect) return

        // Apply selected filters to search filter data
        applySelectedFilters(dealListVO)

        // Add request uris to search filter data
        searchFilterRepository.requestUris = dealListVO.requestUris

        // Check whether the filter needs to be requested once more
        searchFilterRepository.isNeedFilterRequestOneMore = shouldRequestFilterOneMore(dealListVO)
    }

    private fun applySelectedFilters(dealListVO: DealListVO) {
        // The repository keeps the same list the loop below marks, so the marks are visible
        // through it.
        searchFilterRepository.selectedFilters = dealListVO.selectedFilters

        val selectedFilters = dealListVO.selectedFilters
        if (selectedFilters != null) {
            for (selectedFilter in selectedFilters) {
                // Null groups and null pair lists are skipped, not treated as errors.
                if (selectedFilter == null) continue

                val pairFilters = selectedFilter.filters
                if (pairFilters != null) {
                    for (pair in pairFilters) {
                        pair.isSelected = true
                    }
                }
            }
        }
    }

    private fun shouldRequestFilterOneMore(dealListVO: DealListVO): Boolean {
        // True only when the result asks for a filter refresh and the selected filter's id equals
        // this fixed service id.
        val isCanChoiceUpliftFilter = dealListVO.isNeedRefreshFilter
                && "SERVICE-ROCKET_FRESH_DELIVERY" == searchFilterRepository.getSelectedFilter()?.id
        val hasPreSelectedFilter = !dealListVO.isFilterUsed
                                   && searchInfoRepository.searchInfo?.firstPreSelectedFilter?.isInCategorySearch == true
        val hasExtendedTypeStrongSuggestion = hasStrongSuggestion(dealListVO)
        val hasEnoughMatchedCountWithExtendedTerms = dealListVO.matchedCount > 0
                                                     && !dealListVO.extendedKeywords.isNullOrEmpty()
                                                     && !dealListVO.extendedType.isNullOrEmpty()
        // With matches and non-empty extended keywords and type, only the strong-suggestion flag
        // decides, and a stored true flag is overridden.
        if (hasEnoughMatchedCountWithExtendedTerms) return hasExtendedTypeStrongSuggestion
        return (isCanChoiceUpliftFilter
                || hasPreSelectedFilter
                || searchFilterRepository.isNeedFilterRequestOneMore)
    }

    private fun hasStrongSuggestion(dealListVO: DealListVO): Boolean =
        dealListVO.extendedTypeEnum?.isStrongSuggestion == true
}
