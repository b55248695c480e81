/*
 * Builds an expansion search URL from the query and URL parameters and fetches products for it. A
 * non-empty result goes to the small-hit use case, and the value that use case returns is what
 * gets emitted.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.search.ResultExpansionQuery
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateSmallHitInfoOnDealListUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ExpansionSearchUseCase
import com.telvilia.mobile.domain.search.util.url.SearchRequestQueryBuilder

import io.reactivex.rxjava3.core.Maybe

class ExpansionSearchUseCaseImpl(
    private val searchRequestQueryBuilder: SearchRequestQueryBuilder,
    private val searchRepository: SearchRepository,
    private val updateSmallHitInfoOnDealListUseCase: UpdateSmallHitInfoOnDealListUseCase
) : ExpansionSearchUseCase {

    override operator fun invoke(
        expansionQuery: ResultExpansionQuery?,
        keyword: String?,
        urlParam: String?
    ): Maybe<*> {
        // A missing query or keyword completes empty without making a request.
        if (expansionQuery == null || keyword == null) return Maybe.empty<Any>()

        val searchUrl = searchRequestQueryBuilder.buildExpansionUrl(expansionQuery, urlParam)

        // The built query is appended to the fixed products path.
        return searchRepository.getSearchResult("/v3/products" + searchUrl, false)
            .filter { it.dealList.isNotEmpty() }
            .map {
                updateSmallHitInfoOnDealListUseCase.invoke(it, expansionQuery, keyword)
            }
    }
}
