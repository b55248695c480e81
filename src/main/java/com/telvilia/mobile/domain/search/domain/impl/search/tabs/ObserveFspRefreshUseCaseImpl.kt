/*
 * Exposes SearchTabRepository's searchTabRefreshData, reading the property afresh on each call.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveFspRefreshUseCase

class ObserveFspRefreshUseCaseImpl(
    private val searchTabRepository: SearchTabRepository
) : ObserveFspRefreshUseCase {

    override fun invoke() =
        searchTabRepository.searchTabRefreshData
}
