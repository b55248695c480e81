/*
 * Turns recent keywords back on. It loads the stored list first, then sets the flag and saves.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.EnableRecentKeywordUseCase

class EnableRecentKeywordUseCaseImpl(
        private val repository: RecentSearchListRepository
) : EnableRecentKeywordUseCase {

    override fun invoke() {
        // The load comes before the save, so the save writes back the stored list rather than
        // whatever was left in memory.
        repository.loadRecentKeywordList()
        repository.recentKeywordsEnabled = true
        repository.saveRecentKeywordList()
    }
}
