/*
 * Removes one recent keyword through the repository while the feature is enabled. When recent
 * keywords are disabled, the request is ignored and nothing changes.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.DeleteRecentKeywordUseCase

class DeleteRecentKeywordUseCaseImpl(
        private val repository: RecentSearchListRepository
) : DeleteRecentKeywordUseCase {

    override fun invoke(recentKeyword: RecentKeywordWithCategoryVO) {
        if (repository.recentKeywordsEnabled) {
            // How the entry is matched against the stored list is left to the repository.
            repository.deleteKeyword(recentKeyword)
        }
    }
}
