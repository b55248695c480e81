/*
 * Replaces the repository's whole recent-keyword list with the given one and saves it. It does not
 * check the enabled flag or remove duplicates, so order and content are up to the caller.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.UpdateRecentKeywordsUseCase

class UpdateRecentKeywordsUseCaseImpl(
        private val repository: RecentSearchListRepository
) : UpdateRecentKeywordsUseCase {

    override fun invoke(recentKeywords: List<RecentKeywordWithCategoryVO>) {
        repository.recentKeywordList = recentKeywords
        // The save comes after the assignment so that the new list is what gets written.
        repository.saveRecentKeywordList()
    }
}
