/*
 * Reloads the recent-keyword list and returns it. The load runs on every call, before the read,
 * and the enabled flag is not consulted.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetRecentKeywordsUseCase

class GetRecentKeywordsUseCaseImpl(
        private val repository: RecentSearchListRepository
) : GetRecentKeywordsUseCase {

    override fun invoke(): List<RecentKeywordWithCategoryVO> {
        repository.loadRecentKeywordList()
        return repository.recentKeywordList
    }
}
