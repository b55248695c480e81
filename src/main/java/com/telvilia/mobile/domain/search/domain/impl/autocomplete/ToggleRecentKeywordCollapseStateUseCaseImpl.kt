/*
 * Flips the recent keyword expansion state kept in RecentSearchListRepository, passing the call
 * straight through with no checks or return value.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.ToggleRecentKeywordCollapseStateUseCase

class ToggleRecentKeywordCollapseStateUseCaseImpl(
    private val recentSearchListRepository: RecentSearchListRepository
) : ToggleRecentKeywordCollapseStateUseCase {
    override operator fun invoke() {
        recentSearchListRepository.toggleRecentKeywordExpansion()
    }
}
