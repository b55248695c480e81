/*
 * Assisted factory that Dagger implements: callers pass the InitializeData, and every other view
 * model dependency comes from the graph.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodel;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ProductListReactActivityViewModelAssistedFactory {
    @NotNull
    ProductListReactNativeActivityViewModel create(@NotNull ProductListReactNativeActivityViewModel.InitializeData data);
}
