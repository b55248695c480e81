/*
 * Assisted-injection contract: callers supply only the runtime InitializeData, and Dagger fills in
 * the view model's other dependencies.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewmodel;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ProductListHybridActivityViewModelAssistedFactory {

  @NotNull
  ProductListHybridActivityViewModel create(@NotNull ProductListHybridActivityViewModel.InitializeData initializeData);
}
