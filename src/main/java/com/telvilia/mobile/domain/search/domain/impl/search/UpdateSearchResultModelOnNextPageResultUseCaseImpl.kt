/*
 * Applies a further page of search results to the shared SearchResultModel, carrying forward only
 * the paging key, the paging parameters and the keyword.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelOnNextPageResultUseCase

class UpdateSearchResultModelOnNextPageResultUseCaseImpl(private val searchResultModel: SearchResultModel) : UpdateSearchResultModelOnNextPageResultUseCase {
    override fun invoke(nextPageDealList: DealListVO) {
        // Unlike the first-load path, this leaves the page count, the list index and the bound
        // deal list unchanged.
        searchResultModel.nextPageKey = nextPageDealList.nextPageKey
        searchResultModel.currentKeyword = nextPageDealList.searchId
        searchResultModel.nextPageParams = nextPageDealList.nextPageParams
    }
}
