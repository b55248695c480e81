package com.telvilia.mobile.domain.search.di.provider.searchheader;

import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ApplyTabSelectionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.GetSelectedTabPositionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveHeaderStateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateSelectedTabsUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * Provider for search header-related UseCase dependencies.
 * Provides access to tab selection and header state management use cases.
 */
public interface SearchHeaderUseCaseProvider {

    /**
     * Provides ApplyTabSelectionUseCase for applying tab selections.
     *
     * @return ApplyTabSelectionUseCase instance
     */
    @NotNull
    ApplyTabSelectionUseCase getApplyTabSelectionUseCase();

    /**
     * Provides GetSelectedTabPositionUseCase for getting the selected tab position.
     *
     * @return GetSelectedTabPositionUseCase instance
     */
    @NotNull
    GetSelectedTabPositionUseCase getGetSelectedTabPositionUseCase();

    /**
     * Provides ObserveHeaderStateUseCase for observing header state.
     *
     * @return ObserveHeaderStateUseCase instance
     */
    @NotNull
    ObserveHeaderStateUseCase getObserveHeaderStateUseCase();

    /**
     * Provides UpdateSelectedTabsUseCase for updating selected tabs.
     *
     * @return UpdateSelectedTabsUseCase instance
     */
    @NotNull
    UpdateSelectedTabsUseCase getUpdateSelectedTabsUseCase();
}
