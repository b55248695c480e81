/*
 * Exposes the repository's searchTabs property as this use case's result, reading it again on
 * every invoke call rather than holding it.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveTabDataUseCase

class ObserveTabDataUseCaseImpl(
    private val searchTabRepository: SearchTabRepository
) : ObserveTabDataUseCase {

    override fun invoke() = searchTabRepository.searchTabs
}
