/*
 * Reports whether the recent keyword list is collapsed by reading the isRecentKeywordCollapsed
 * flag directly from RecentSearchListRepository, with no caching or transformation.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.IsRecentKeywordListCollapsedUseCase

class IsRecentKeywordListCollapsedUseCaseImpl(
    private val recentSearchListRepository: RecentSearchListRepository
) : IsRecentKeywordListCollapsedUseCase {
    override fun invoke(): Boolean {
        return recentSearchListRepository.isRecentKeywordCollapsed
    }
}
