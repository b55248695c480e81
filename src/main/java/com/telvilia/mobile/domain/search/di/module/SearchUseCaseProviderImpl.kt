/*
 * Collects the eleven search use cases passed to its constructor and returns each one unchanged
 * through a SearchUseCaseProvider getter. Nothing here invokes a use case or keeps any state
 * beyond the stored references, so the getters can be called in any order and as often as needed.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.search.SearchUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.messageboxnudging.ShowMessageboxNudgingUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ExpansionSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ExtendedSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.FirstPageSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.GetSearchKeywordBasedOnSuggestionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductEntityDetailUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.NextPageSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.RecentlyViewedShortcutUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceProductUnitUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.IUpdatePaginationUseCase

/**
 * Each field is a val, so repeated calls return the same instance for as long as the provider
 * lives. SearchUseCaseProvider comes from di.provider, while the use case contracts come from
 * domain.contract. Adding a method to that interface needs a matching override here, or this class
 * no longer compiles.
 */
class SearchUseCaseProviderImpl(private val firstPageSearch: FirstPageSearchUseCase,
                                private val nextPageSearch: NextPageSearchUseCase,
                                private val expansionSearch: ExpansionSearchUseCase,
                                private val getSearchKeywordBasedOnSuggestion: GetSearchKeywordBasedOnSuggestionUseCase,
                                private val loadAsyncProduct: LoadAsyncProductUseCase,
                                private val loadAsyncProductEntityDetail: LoadAsyncProductEntityDetailUseCase,
                                private val showMessageboxNudging: ShowMessageboxNudgingUseCase,
                                private val replaceProductUnit: ReplaceProductUnitUseCase,
                                private val recentlyViewedShortcut: RecentlyViewedShortcutUseCase,
                                private val updatePagination: IUpdatePaginationUseCase,
                                private val extendedSearch: ExtendedSearchUseCase) : SearchUseCaseProvider {
    override fun getExpansionSearchUseCase(): ExpansionSearchUseCase = expansionSearch

    override fun getExtendedSearchUseCase(): ExtendedSearchUseCase = extendedSearch

    override fun getFirstPageSearchUseCase(): FirstPageSearchUseCase = firstPageSearch

    /**
     * Unlike most getters here, the method name has no UseCase suffix, but it still returns the
     * getSearchKeywordBasedOnSuggestion use case.
     */
    override fun getGetSearchKeywordBasedOnSuggestion(): GetSearchKeywordBasedOnSuggestionUseCase = getSearchKeywordBasedOnSuggestion

    override fun getLoadAsyncProductEntityDetailUseCase(): LoadAsyncProductEntityDetailUseCase = loadAsyncProductEntityDetail

    override fun getLoadAsyncProductUseCase(): LoadAsyncProductUseCase = loadAsyncProduct

    /**
     * The method and field names differ: this getter returns the showMessageboxNudging parameter.
     */
    override fun getMessageboxNudgingUseCase(): ShowMessageboxNudgingUseCase = showMessageboxNudging

    override fun getNextPageSearchUseCase(): NextPageSearchUseCase = nextPageSearch

    override fun getRecentlyViewedShortcutUseCase(): RecentlyViewedShortcutUseCase = recentlyViewedShortcut

    override fun getReplaceProductUnitUseCase(): ReplaceProductUnitUseCase = replaceProductUnit

    /**
     * The return type is the IUpdatePaginationUseCase interface from the tracking package, so
     * whatever implementation is passed in is returned as is.
     */
    override fun getUpdatePaginationUseCase(): IUpdatePaginationUseCase = updatePagination
}
