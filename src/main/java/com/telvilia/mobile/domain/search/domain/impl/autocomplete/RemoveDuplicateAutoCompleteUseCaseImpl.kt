/*
 * Removes autocomplete suggestions that duplicate the user's recent keywords, comparing both sides
 * through one key made of the normalized keyword, category id and campaign id.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete

import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RemoveDuplicateAutoCompleteUseCase
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO

class RemoveDuplicateAutoCompleteUseCaseImpl : RemoveDuplicateAutoCompleteUseCase {
    /** 비교를 위한 키 생성. */
    private fun buildDedupKey(keyword: String?, categoryId: String?, campaignId: String?): Triple<String, String?, String?> =
        Triple(keyword?.trim { it <= ' ' }?.lowercase() ?: "", categoryId, campaignId)

    /**
     * Recent entries with a null keyword are skipped, and the rest go into a set so each
     * suggestion is checked with a hash lookup.
     */
    override fun invoke(
        autoCompleteVOs: List<AutoCompleteVO>,
        recentKeywordList: List<RecentKeywordWithCategoryVO>
    ): List<AutoCompleteVO> {
        // 최근 검색어와 중복되는 자동완성 항목을 제외
        val recentKeywords = recentKeywordList.filter { it.keyword != null }
            .map { buildDedupKey(it.keyword, it.categoryId, it.campaignId) }.toSet()
        return autoCompleteVOs.filterNot {
            // Keys trim leading and trailing characters up to the space character and lowercase
            // the rest, so " Shoes" matches "shoes"; a plain AutoCompleteKeywordVO uses a null
            // category and campaign, so it only matches recent keywords that have neither, and
            // every other suggestion type is kept.
            when (it) {
                is AutoCompleteAttributeKeywordVO -> recentKeywords.contains(
                    buildDedupKey(it.keyword, it.category?.id, it.category?.campaignId)
                )
                is AutoCompleteKeywordVO -> recentKeywords.contains(buildDedupKey(it.keyword, null, null))
                else -> false
            }
        }
    }
}
