/*
 * Answers whether the current search keyword has an adult-content opt-in recorded in
 * AdultOptInCache, the cache that MarkUserOptedInForAdultContentUseCaseImpl writes to.
 */
package com.telvilia.mobile.domain.search.domain.impl.adultoptIn

import com.telvilia.mobile.domain.search.data.repository.contract.adultOptIn.AdultOptInCache
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.HasUserOptedInForAdultContentUseCase

class HasUserOptedInForAdultContentUseCaseImpl (
    private val searchInfoRepository: SearchInfoRepository,
    private val adultOptInCache: AdultOptInCache
) : HasUserOptedInForAdultContentUseCase {

    override fun invoke(): Boolean {
        val keyword = searchInfoRepository.getKeyword()?.takeIf { it.isNotBlank() }
        // A null, empty or whitespace-only keyword yields false without querying the cache, so
        // opt-in is tracked per non-blank keyword; for example "  " returns false.
        return keyword?.let { adultOptInCache.isUserOptedIn(it) } ?: false
    }
}
