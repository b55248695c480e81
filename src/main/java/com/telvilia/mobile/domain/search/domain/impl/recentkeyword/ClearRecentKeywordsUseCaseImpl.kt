/*
 * Empties the recent-keyword list and saves the result, but only while recent keywords are
 * enabled; when they are disabled the call does nothing.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.ClearRecentKeywordsUseCase

class ClearRecentKeywordsUseCaseImpl(
        private val repository: RecentSearchListRepository
) : ClearRecentKeywordsUseCase {

    override fun invoke(all: Boolean) {
        if (repository.recentKeywordsEnabled) {
            // When all is true, clearing is left to the repository's own clear; when false, only
            // the list is replaced with an empty one.
            if (all) {
                repository.clearKeywords()
            } else {
                repository.recentKeywordList = emptyList()
            }
            // The save runs after either branch.
            repository.saveRecentKeywordList()
        }
    }
}
