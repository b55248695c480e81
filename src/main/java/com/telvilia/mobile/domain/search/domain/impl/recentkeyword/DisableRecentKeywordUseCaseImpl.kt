/*
 * Turns recent keywords off and saves that state. The keyword list itself is not touched here.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.DisableRecentKeywordUseCase

class DisableRecentKeywordUseCaseImpl(
        private val repository: RecentSearchListRepository
) : DisableRecentKeywordUseCase {

    override fun invoke() {
        repository.recentKeywordsEnabled = false
        // The save comes straight after the flag change so the stored state matches it.
        repository.saveRecentKeywordList()
    }
}
