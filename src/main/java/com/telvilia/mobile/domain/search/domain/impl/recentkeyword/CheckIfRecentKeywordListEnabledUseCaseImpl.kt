/*
 * Returns the repository's recent-keywords enabled flag unchanged, without loading or saving
 * anything, so callers see its current in-memory value.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfRecentKeywordListEnabledUseCase

class CheckIfRecentKeywordListEnabledUseCaseImpl(
        private val repository: RecentSearchListRepository
) : CheckIfRecentKeywordListEnabledUseCase {

    override fun invoke(): Boolean {
        return repository.recentKeywordsEnabled
    }
}
