/*
 * Supplies the non-null use cases that run first-page, next-page, expansion and extended searches.
 * It also supplies keyword suggestion lookup, a recently-viewed shortcut, message box nudging,
 * async product loading and product unit replacement. SearchRedesignUseCaseProvider inherits these
 * alongside SearchResultUseCaseProvider.
 */
package com.telvilia.mobile.domain.search.di.provider.search;

import com.telvilia.mobile.domain.search.domain.contract.messageboxnudging.ShowMessageboxNudgingUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ExpansionSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ExtendedSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.FirstPageSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.GetSearchKeywordBasedOnSuggestionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductEntityDetailUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.NextPageSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.RecentlyViewedShortcutUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceProductUnitUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.IUpdatePaginationUseCase;

import org.jetbrains.annotations.NotNull;

public interface SearchUseCaseProvider {
    @NotNull
    ExtendedSearchUseCase getExtendedSearchUseCase();
    @NotNull
    GetSearchKeywordBasedOnSuggestionUseCase getGetSearchKeywordBasedOnSuggestion();
    @NotNull
    RecentlyViewedShortcutUseCase getRecentlyViewedShortcutUseCase();
    /**
     * The method name omits Show while the returned type is ShowMessageboxNudgingUseCase.
     */
    @NotNull
    ShowMessageboxNudgingUseCase getMessageboxNudgingUseCase();
    @NotNull
    NextPageSearchUseCase getNextPageSearchUseCase();
    @NotNull
    FirstPageSearchUseCase getFirstPageSearchUseCase();
    @NotNull
    ExpansionSearchUseCase getExpansionSearchUseCase();
    /**
     * This has the same signature as in SearchResultUseCaseProvider, including the
     * IUpdatePaginationUseCase type from the tracking package. Changing it here to an unrelated
     * type would leave classes implementing both unable to compile.
     */
    @NotNull
    IUpdatePaginationUseCase getUpdatePaginationUseCase();
    @NotNull
    LoadAsyncProductUseCase getLoadAsyncProductUseCase();
    @NotNull
    ReplaceProductUnitUseCase getReplaceProductUnitUseCase();
    /**
     * LoadAsyncProductUseCase and LoadAsyncProductEntityDetailUseCase are distinct accessors, so
     * implementers provide both.
     */
    @NotNull
    LoadAsyncProductEntityDetailUseCase getLoadAsyncProductEntityDetailUseCase();
}
