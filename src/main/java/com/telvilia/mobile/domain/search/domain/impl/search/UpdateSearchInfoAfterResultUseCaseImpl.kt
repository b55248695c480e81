/*
 * Rewrites the stored search info after results arrive, keeping the user's typed keyword and
 * taking result type and keyword type from the deal list.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateSearchInfoAfterResultUseCase
import com.telvilia.mobile.domain.search.dto.Search

class UpdateSearchInfoAfterResultUseCaseImpl(
    private val searchInfoRepository: SearchInfoRepository
) : UpdateSearchInfoAfterResultUseCase {

    override fun invoke(dealList: DealListVO) {
        // With no stored search info nothing is built or written.
        searchInfoRepository.searchInfo?.let { searchInfo ->
            val userTypedKeyword = searchInfo.keyword
            val extendedKeywords = dealList.extendedKeywords
            // With a strong suggestion the first extended keyword becomes the search keyword. A
            // null or empty list falls back to the typed keyword.
            val keyword = if (hasStrongSuggestion(dealList)) (extendedKeywords?.firstOrNull() ?: userTypedKeyword) else userTypedKeyword

            // Builds a new Search from the old one instead of mutating it, then stores it back.
            searchInfoRepository.searchInfo = Search.Builder.toBuilder(searchInfo)
                .setResultType(dealList.resultType)
                .setKeyword(keyword)
                .setKeywordType(dealList.keywordType)
                .setUserTypedKeyword(userTypedKeyword)
                .build()
        }
    }

    private fun hasStrongSuggestion(dealListVO: DealListVO): Boolean =
        dealListVO.extendedTypeEnum?.isStrongSuggestion == true
}
