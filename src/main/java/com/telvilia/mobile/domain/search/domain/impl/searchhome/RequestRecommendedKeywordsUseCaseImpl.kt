/*
 * Passes the recent keyword and the optional additional keyword straight to the repository and
 * returns its result.
 */
package com.telvilia.mobile.domain.search.domain.impl.searchhome

import com.telvilia.mobile.domain.search.data.repository.contract.searchhome.RecommendedKeywordRepository
import com.telvilia.mobile.domain.search.domain.contract.searchhome.RequestRecommendedKeywordsUseCase

class RequestRecommendedKeywordsUseCaseImpl : RequestRecommendedKeywordsUseCase {

    /**
     * Nothing in this class assigns this property, so it must be set from outside before invoke
     * runs. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var recommendedKeywordRepository: RecommendedKeywordRepository

    override fun invoke(recentKeyword: String, additionalKeyword: String?) =
        recommendedKeywordRepository.getRecommendedKeywords(recentKeyword, additionalKeyword)

}
