/*
 * Exposes the autocomplete request, the full recent-keyword request and the collapse-toggle use
 * cases through a single SearchAutoCompleteUseCaseProvider.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.autocomplete.SearchAutoCompleteUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RequestAllRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RequestAutoCompletesUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.ToggleRecentKeywordCollapseStateUseCase

/**
 * The toggle property has the same type as toggleRecentKeywordCollapseStateUseCase in
 * RecentKeywordUseCaseProviderImpl but is named without the UseCase suffix; each name must match
 * its own interface to override it.
 */
class SearchAutoCompleteUseCaseProviderImpl(
    override val requestAutoCompletesUseCase: RequestAutoCompletesUseCase,
    override val requestAllRecentKeywordsUseCase: RequestAllRecentKeywordsUseCase,
    override val toggleRecentKeywordCollapseState: ToggleRecentKeywordCollapseStateUseCase,
) : SearchAutoCompleteUseCaseProvider
