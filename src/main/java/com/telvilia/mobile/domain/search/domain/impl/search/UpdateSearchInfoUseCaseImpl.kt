/*
 * Starts a new search: it resets filter state if needed, stores the search info, then sets the
 * result model to loading and resets its paging. The filter repository then applies the search's
 * reset type, and a search-bar chip filter is selected last. The reset check must come first
 * because it compares against the keyword still in the repository.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchInfoUseCase
import com.telvilia.mobile.domain.search.dto.Search
import com.telvilia.mobile.domain.search.dto.SearchResult

class UpdateSearchInfoUseCaseImpl(
    private val searchInfoRepository: SearchInfoRepository,
    private val searchFilterRepository: SearchFilterRepository,
    private val searchResultModel: SearchResultModel
) : UpdateSearchInfoUseCase {

    override fun invoke(searchInfo: Search) {
        resetFiltersIfChanged(searchInfo)

        searchInfoRepository.searchInfo = searchInfo
        searchResultModel.publishStatus(SearchResult.Status.LOADING)
        searchResultModel.resetPaging()
        searchFilterRepository.handleModelByFilterResetType(searchInfo.filterResetType)
        applySearchbarChipFilter()
    }

    private fun resetFiltersIfChanged(search: Search) {
        // Read before the repository is overwritten in invoke, so this is the previous search's
        // keyword.
        val originalKeyword = searchInfoRepository.keyword
        val keyword = search.keyword

        // reset filter when changing keyword
        if (keyword != null && originalKeyword != null && keyword != originalKeyword) {
            searchResultModel.setGuidedSearch(null)
            searchFilterRepository.setAsyncFilterGroupList(null)
        }
        // reset filter groups when the search asks to clear all
        else if (FilterResetType.CLEAR_ALL == search.filterResetType) {
            // The clear-all reset runs only when the keyword did not change.
            FilterUtils.resetGroups(searchFilterRepository.getAsyncFilterGroupList())
        }
    }

    private fun applySearchbarChipFilter() {
        // Runs after the new search info is stored, so it reads the incoming search's first
        // pre-selected filter.
        searchInfoRepository.searchInfo?.firstPreSelectedFilter?.let { filterParam ->
            if (!filterParam.isFromSearchbarChip) return

            filterParam.getNewFilter()?.let { newFilter ->
                FilterUtils.setFilterAndAncestorsSelected(newFilter, true)
            }
        }
    }
}
