/*
 * Prepares search state for a page of deal results and returns its PaginationInfo. invoke runs
 * three steps in a fixed order on the shared SearchResultModel. On a new search it first sets the
 * title from the tag or the sort option. It then may clear the loading-more flag, and finally
 * copies queryHint into sortOption. The first step must read sortOption before the third step
 * overwrites it.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tracking

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.IUpdatePaginationUseCase
import com.telvilia.mobile.domain.search.dto.PaginationInfo

class UpdatePaginationUseCaseImpl(
    private val searchInfoRepository: SearchInfoRepository,
    private val searchResultModel: SearchResultModel
) : IUpdatePaginationUseCase {
    override fun invoke(dealListVO: DealListVO, isNewSearch: Boolean): PaginationInfo {
        prepareKeywordForSearch(isNewSearch)
        resetFilterState(isNewSearch, !dealListVO.selectedFilters.isNullOrEmpty())
        syncSearchState()

        return PaginationInfo(
            dealListVO.searchId,
            searchResultModel.queryHint,
            resolveSearchKeyword(),
            searchInfoRepository.keyword
        )
    }

    private fun prepareKeywordForSearch(isNewSearch: Boolean) {
        if (isNewSearch) {
            // A null or empty tag falls back to sortOption, then to an empty string. For example,
            // tag "" and sortOption "price" give the title "price".
            val tag = searchResultModel.searchTag.takeIf { !it.isNullOrEmpty() }
                ?: searchResultModel.sortOption ?: ""
            searchResultModel.searchTitle = tag
            searchResultModel.setKeywordTag(null)
        }
    }

    private fun resetFilterState(shouldReset: Boolean, hasSelectedFilters: Boolean) {
        // Only clears isLoadingMore and never sets it.
        if (shouldReset &&
            (hasSelectedFilters || searchResultModel.searchTitle.isNullOrEmpty().not())
        ) {
            searchResultModel.isLoadingMore = false
        }
    }

    private fun syncSearchState() {
        searchResultModel.sortOption = searchResultModel.queryHint
    }

    private fun resolveSearchKeyword(): String =
        if (searchResultModel.isLoadingMore) {
            EMPTY_STRING
        } else {
            searchResultModel.searchTitle ?: EMPTY_STRING
        }

    companion object {
        const val EMPTY_STRING = ""
    }
}
