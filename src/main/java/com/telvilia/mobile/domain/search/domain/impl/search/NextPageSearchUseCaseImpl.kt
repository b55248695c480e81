/*
 * Loads the next page of search results. The query string is built from the pagination key and
 * params held in searchResultModel, together with the search info, filter and user preference
 * repositories. That string is prefixed with the product endpoint path and requested from
 * searchRepository, and the resulting Single is exposed as a Maybe.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.NextPageSearchUseCase
import com.telvilia.mobile.domain.search.util.url.SearchRequestQueryBuilder

import io.reactivex.rxjava3.core.Maybe

class NextPageSearchUseCaseImpl(
    private val searchResultModel: SearchResultModel,
    private val searchRepository: SearchRepository,
    private val searchRequestQueryBuilder: SearchRequestQueryBuilder,
    private val searchFilterRepository: SearchFilterRepository,
    private val searchInfoRepository: SearchInfoRepository,
    private val userPreferenceRepository: UserPreferenceRepository
) : NextPageSearchUseCase {

    override operator fun invoke(searchState: String?): Maybe<*> {
        // nextPageKey and nextPageParams are read as they stand at call time and are not updated
        // here. searchState is forwarded unchanged, and the last three builder arguments are null.
        val relativeSearchUrl = "/v3/products" +
                searchRequestQueryBuilder.buildSearchUrl(
                    searchResultModel,
                    searchInfoRepository,
                    searchResultModel.nextPageKey,
                    searchResultModel.nextPageParams,
                    searchFilterRepository,
                    userPreferenceRepository,
                    searchState,
                    null,
                    null,
                    null
                )

        // The single result is converted, so the Maybe emits that one value or the error.
        return searchRepository.getSearchResult(relativeSearchUrl, false)
            .toMaybe()
    }
}
