/*
 * Declares the largest search provider contract, exposing sixteen filter-related use cases through
 * non-null getters. They cover search info, loading status and drawer state, fetching filters
 * (static, async groups and the main filter request), changing selections, and building
 * pre-selected filters from several sources. The interface itself fixes no order in which these
 * are fetched or used.
 */
package com.telvilia.mobile.domain.search.di.provider.filter;

import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromBoxTitleUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchChipUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchTagUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.GetSearchFilterMessageBoxUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.MergeAsyncFilterGroupListUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.OnUpdateDrawerFilterStatusUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.RenewSearchInfoAfterCategoryBoxUpdateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestAsyncFilterGroupUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestSearchFilterUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestStaticFiltersUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchFilterLoadingStatusUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchInfoUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateFilterSelectionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSchemeSupportableFilterUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSelectedFilterUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * UseCase 를 가져오기 위한 Provider 정의
 */
public interface SearchFilterUseCaseProvider {

    @NotNull
    SearchInfoUseCase getSearchInfoUseCase();

    @NotNull
    OnUpdateDrawerFilterStatusUseCase getOnUpdateDrawerFilterStatusUseCase();

    /**
     * The getter says Filter in the singular, while the returned type is
     * RequestStaticFiltersUseCase.
     */
    @NotNull
    RequestStaticFiltersUseCase getRequestStaticFilterUseCase();

    /**
     * Requesting async filter groups and merging async filter group lists are split into two use
     * cases, obtained from this getter and the next.
     */
    @NotNull
    RequestAsyncFilterGroupUseCase getRequestAsyncFilterGroupUseCase();

    @NotNull
    MergeAsyncFilterGroupListUseCase getMergeAsyncFilterGroupListUseCase();

    @NotNull
    UpdateSelectedFilterUseCase getUpdateSelectedFilterUseCase();

    @NotNull
    UpdateSchemeSupportableFilterUseCase getUpdateSchemeSupportableFilterUseCase();

    /**
     * This getter and the next, together with the search chip variant and the generic one further
     * down, give four separate pre-selected filter builders, one per source.
     */
    @NotNull
    CreatePreSelectedFilterFromBoxTitleUseCase getCreatePreSelectedFilterFromBoxTitleUseCase();

    @NotNull
    CreatePreSelectedFilterFromSearchTagUseCase getCreatePreSelectedFilterFromSearchTagUseCase();

    @NotNull
    CreatePreSelectedFilterUseCase getCreatePreSelectedFilterUseCase();

    @NotNull
    GetSearchFilterMessageBoxUseCase getGetSearchFilterMessageBoxUseCase();

    @NotNull
    CreatePreSelectedFilterFromSearchChipUseCase getCreatePreSelectedFilterFromSearchChipUseCase();

    @NotNull
    RequestSearchFilterUseCase getRequestSearchFilterUseCase();

    @NotNull
    SearchFilterLoadingStatusUseCase getSearchFilterLoadingStatusUseCase();

    /**
     * Kept apart from getSearchInfoUseCase: renewing search info after a category box update is
     * its own use case.
     */
    @NotNull
    RenewSearchInfoAfterCategoryBoxUpdateUseCase getRenewSearchInfoAfterCategoryBoxUpdateUseCase();

    /**
     * Not the same type as UpdateSelectedFilterUseCase returned earlier, despite the close name.
     */
    @NotNull
    UpdateFilterSelectionUseCase getUpdateFilterSelectionUseCase();
}
