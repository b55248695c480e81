/*
 * Exposes the single GetSearchFromKeywordRankUseCase through SearchHomeUseCaseProvider, holding
 * nothing else.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.search.SearchHomeUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.rank.GetSearchFromKeywordRankUseCase

internal class SearchHomeUseCaseProviderImpl(
    override val searchFromKeywordRankUseCase: GetSearchFromKeywordRankUseCase
) : SearchHomeUseCaseProvider
