/*
 * Stores a new guided search value object and publishes an update for it. The update carries the
 * result count, the new value and the search result model's current guidedSearch.
 */
package com.telvilia.mobile.domain.search.domain.impl.guidedsearchbar

import com.telvilia.mobile.common.dto.search.GuidedSearchVO
import com.telvilia.mobile.domain.search.data.repository.contract.guidedsearch.GuidedSearchRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.UpdateGuidedSearchUseCase
import com.telvilia.mobile.domain.search.dto.GuidedSearchUpdate

class UpdateGuidedSearchUseCaseImpl(
    private val guidedSearchRepository: GuidedSearchRepository,
    private val searchResultModel: SearchResultModel
) : UpdateGuidedSearchUseCase {
    override fun invoke(numberOfSearchResult: Int, guidedSearchVO: GuidedSearchVO?) {
        // The value is stored before update is called, so by the time the update is published the
        // stored value already matches it.
        guidedSearchRepository.guidedSearchVO = guidedSearchVO
        guidedSearchRepository.update(GuidedSearchUpdate(numberOfSearchResult, guidedSearchVO, searchResultModel.guidedSearch))
    }
}
