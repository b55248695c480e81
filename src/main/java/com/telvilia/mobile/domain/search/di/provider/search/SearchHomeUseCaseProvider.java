/*
 * Supplies the non-null GetSearchFromKeywordRankUseCase through one accessor, which
 * SearchRedesignUseCaseProvider inherits.
 */
package com.telvilia.mobile.domain.search.di.provider.search;

import com.telvilia.mobile.domain.search.domain.contract.rank.GetSearchFromKeywordRankUseCase;

import org.jetbrains.annotations.NotNull;

public interface SearchHomeUseCaseProvider {
    @NotNull
    GetSearchFromKeywordRankUseCase getSearchFromKeywordRankUseCase();
}
