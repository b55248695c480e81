/*
 * Forwards the given status to the search result model's publishStatus, which publishes it.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchResultModelLoadingStatusUseCase
import com.telvilia.mobile.domain.search.dto.SearchResult

class UpdateSearchResultModelLoadingStatusUseCaseImpl(
    private val searchResultModel: SearchResultModel
) : UpdateSearchResultModelLoadingStatusUseCase {

    override fun invoke(searchResultStatus: SearchResult.Status) {
        searchResultModel.publishStatus(searchResultStatus)
    }
}
