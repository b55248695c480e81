/*
 * Implements the two-argument assisted factory by forwarding both caller-supplied values to
 * newInstance on a ProductListViewModel_Factory and returning the view model unchanged.
 */
package com.telvilia.mobile.domain.plp.di.factory;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListViewModel;
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListViewModel_Factory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProductListViewModelAssistedFactory_Impl implements ProductListViewModelAssistedFactory {
  private ProductListViewModel_Factory factory;

  /**
   * The progress handler parameter uses the raw NetworkProgressHandler type while the interface
   * declares NetworkProgressHandler<VO>; the erased signature still overrides it.
   */
  @Override
  public ProductListViewModel create(ProductListViewModel.InitializeData initialData,
      NetworkProgressHandler networkProgressHandler) {
    // Both values pass through untouched, initialData first and the handler second, matching
    // newInstance's parameter order.
    return factory.newInstance(initialData, networkProgressHandler);
  }
}
