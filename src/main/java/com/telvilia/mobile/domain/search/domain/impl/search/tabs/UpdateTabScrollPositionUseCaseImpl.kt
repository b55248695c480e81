/*
 * Forwards the vertical and then the horizontal scroll position to the repository's
 * updateScrollPositionInLog in the same argument order, with no checks here, so callers must not
 * swap the two values.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabScrollPositionUseCase

class UpdateTabScrollPositionUseCaseImpl(
    private val searchTabRepository: SearchTabRepository
) : UpdateTabScrollPositionUseCase {

    override fun invoke(verticalScrollPosition: Int, horizontalScrollPosition: Int) {
        searchTabRepository.updateScrollPositionInLog(verticalScrollPosition, horizontalScrollPosition)
    }
}
