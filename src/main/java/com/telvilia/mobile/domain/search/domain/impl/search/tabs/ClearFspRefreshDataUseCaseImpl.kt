/*
 * Clears the find-similar-products refresh data held by SearchTabRepository, with no other work or
 * checks.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ClearFspRefreshDataUseCase

class ClearFspRefreshDataUseCaseImpl(
    private val searchTabRepository: SearchTabRepository
) : ClearFspRefreshDataUseCase {

    override fun invoke() {
        searchTabRepository.clearFspRefreshData()
    }
}
