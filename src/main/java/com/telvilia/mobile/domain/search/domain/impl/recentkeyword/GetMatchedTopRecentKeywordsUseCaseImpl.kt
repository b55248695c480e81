/*
 * Builds suggestion entries from recent keywords that contain the text being typed. It keeps list
 * order, returns at most count entries, and tags each one with the typed text.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetMatchedTopRecentKeywordsUseCase

class GetMatchedTopRecentKeywordsUseCaseImpl(
        private val repository: RecentSearchListRepository
) : GetMatchedTopRecentKeywordsUseCase {

    /**
     * Matching is a case-sensitive substring test, and entries with a null keyword never match.
     * For example, typing "sho" with count 2 over "shoes", "Shorts" and "ashore" gives "shoes" and
     * "ashore". A negative count makes take throw.
     */
    override fun invoke(keyword: String, count: Int): List<RecentKeywordWithCategoryVO> =
            repository.recentKeywordList.filter { it.keyword?.contains(keyword) == true }.take(count).map {
                RecentKeywordWithCategoryVO.Builder(it)
                        .setUserTypingKeyword(keyword)
                        .build()
            }
}
