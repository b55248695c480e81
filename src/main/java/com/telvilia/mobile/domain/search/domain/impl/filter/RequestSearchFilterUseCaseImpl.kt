/*
 * Returns the result of the search filter repository's getSearchFilters, passed through unchanged.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestSearchFilterUseCase

class RequestSearchFilterUseCaseImpl(
    private val searchFilterRepository: SearchFilterRepository
) : RequestSearchFilterUseCase {

    override fun invoke() = searchFilterRepository.getSearchFilters()
}
