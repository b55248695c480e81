/*
 * Bundles sixteen filter-related use cases into one object that satisfies
 * SearchFilterUseCaseProvider, so a consumer can take this single provider instead of sixteen
 * separate dependencies. The class holds no logic and no mutable state. Each constructor parameter
 * is stored as a read-only property that overrides the matching interface member, so callers get
 * back exactly the instance that was passed in. Nothing here fixes an order of calls between the
 * use cases; any ordering lives in the code that reads them from the provider. Being internal, the
 * class can only be built inside this module, typically by the module's dependency wiring.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.filter.SearchFilterUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromBoxTitleUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchChipUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchTagUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.GetSearchFilterMessageBoxUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.MergeAsyncFilterGroupListUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.OnUpdateDrawerFilterStatusUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.RenewSearchInfoAfterCategoryBoxUpdateUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestSearchFilterUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestStaticFiltersUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchFilterLoadingStatusUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchInfoUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateFilterSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSchemeSupportableFilterUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSelectedFilterUseCase

/**
 * Every parameter has a distinct type and no default, so all sixteen must be supplied, and
 * swapping two positional arguments fails to compile. A new abstract member on
 * SearchFilterUseCaseProvider needs a matching override val added here.
 */
internal class SearchFilterUseCaseProviderImpl(
    override val requestAsyncFilterGroupUseCase: RequestAsyncFilterGroupUseCase,
    override val requestSearchFilterUseCase: RequestSearchFilterUseCase,
    override val requestStaticFilterUseCase: RequestStaticFiltersUseCase,
    override val mergeAsyncFilterGroupListUseCase: MergeAsyncFilterGroupListUseCase,
    override val createPreSelectedFilterFromSearchTagUseCase: CreatePreSelectedFilterFromSearchTagUseCase,
    override val createPreSelectedFilterFromSearchChipUseCase: CreatePreSelectedFilterFromSearchChipUseCase,
    override val createPreSelectedFilterFromBoxTitleUseCase: CreatePreSelectedFilterFromBoxTitleUseCase,
    override val searchInfoUseCase: SearchInfoUseCase,
    override val searchFilterLoadingStatusUseCase: SearchFilterLoadingStatusUseCase,
    override val renewSearchInfoAfterCategoryBoxUpdateUseCase: RenewSearchInfoAfterCategoryBoxUpdateUseCase,
    override val updateSchemeSupportableFilterUseCase: UpdateSchemeSupportableFilterUseCase,
    override val createPreSelectedFilterUseCase: CreatePreSelectedFilterUseCase,
    override val updateFilterSelectionUseCase: UpdateFilterSelectionUseCase,
    override val getSearchFilterMessageBoxUseCase: GetSearchFilterMessageBoxUseCase,
    override val updateSelectedFilterUseCase: UpdateSelectedFilterUseCase,
    override val onUpdateDrawerFilterStatusUseCase: OnUpdateDrawerFilterStatusUseCase
) : SearchFilterUseCaseProvider
