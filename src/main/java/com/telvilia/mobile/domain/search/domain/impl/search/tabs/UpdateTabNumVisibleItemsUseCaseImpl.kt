/*
 * Passes the current position and the total item count, in that order, to the repository's
 * updateVisibleItemsForLogging. Neither number is validated here, so the repository receives them
 * exactly as given.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabNumVisibleItemsUseCase

class UpdateTabNumVisibleItemsUseCaseImpl(
    private val searchTabRepository: SearchTabRepository
) : UpdateTabNumVisibleItemsUseCase {

    override fun invoke(currentPosition: Int, totalItemCount: Int) {
        searchTabRepository.updateVisibleItemsForLogging(currentPosition, totalItemCount)
    }
}
