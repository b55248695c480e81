/*
 * Supplies the single non-null use case that updates the layout-map configuration store;
 * SearchRedesignUseCaseProvider inherits this accessor.
 */
package com.telvilia.mobile.domain.search.di.provider.search;

import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase;

import org.jetbrains.annotations.NotNull;

public interface LayoutMapUseCaseProvider {
    @NotNull
    UpdateLayoutMapConfigurationStoreUseCase getUpdateLayoutMapConfigurationStoreUseCase();
}
