/*
 * Returns the search info from the search info repository, passing the repository's result through
 * unchanged.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchInfoUseCase
import com.telvilia.mobile.domain.search.dto.Search

class SearchInfoUseCaseImpl(
    private val searchInfoRepository: SearchInfoRepository
) : SearchInfoUseCase {

    override fun invoke() = searchInfoRepository.getSearchInfo()
}
