/*
 * Implements the assisted factory by forwarding each create call's InitializeData to the generated
 * view-model factory, whose get adds the injected dependencies.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProductListHybridActivityViewModelAssistedFactory_Impl implements ProductListHybridActivityViewModelAssistedFactory {
  private ProductListHybridActivityViewModel_Factory viewModelFactory;

  @Override
  public ProductListHybridActivityViewModel create(
      ProductListHybridActivityViewModel.InitializeData initializeData) {
    return viewModelFactory.get(initializeData);
  }
}
