/*
 * Declares a provider with eleven getters, each annotated non-null, that supply the tab use cases
 * for tab data, scroll position, visible-item counts, multi-tab reference data, and Fsp rows and
 * refreshes. The tab selection, selected-position and header-state contracts are not among them.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import org.jetbrains.annotations.NotNull;

public interface SearchTabsUseCaseProvider {
    @NotNull
    ObserveTabDataUseCase getObserveTabDataUseCase();

    @NotNull
    ObserveFspRefreshUseCase getObserveFspRefreshUseCase();

    @NotNull
    ClearFspRefreshDataUseCase getClearFspRefreshDataUseCase();

    /**
     * The returned contract, like the RemoveOldFspRowForMultitabUseCase returned further down,
     * does not extend UseCase.
     */
    @NotNull
    RememberProductForFetchingFspUseCase getRememberProductForFetchingFspUseCase();

    @NotNull
    UpdateTabDataUseCase getUpdateTabDataUseCase();

    @NotNull
    UpdateTabNumVisibleItemsUseCase getUpdateTabNumVisibleItemsUseCase();

    @NotNull
    UpdateTabScrollPositionUseCase getUpdateTabScrollPositionUseCase();

    @NotNull
    GetMultiTabDataForProductUseCase getGetMultiTabDataForProductUseCase();

    @NotNull
    FetchMultiTabSimilarProductsUseCase getFetchMultiTabSimilarProductsUseCase();

    @NotNull
    RemoveOldFspRowForMultitabUseCase getRemoveOldFspRowForMultiTabUseCase();

    @NotNull
    AddFspRowForMultiTabUseCase getAddFspRowForMultiTabUseCase();
}
