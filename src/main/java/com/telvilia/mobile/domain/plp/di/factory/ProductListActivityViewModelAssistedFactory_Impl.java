/*
 * Implements the no-argument assisted factory by handing each create call to a
 * ProductListActivityViewModel_Factory and returning what its get call yields.
 */
package com.telvilia.mobile.domain.plp.di.factory;

import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListActivityViewModel;
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListActivityViewModel_Factory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProductListActivityViewModelAssistedFactory_Impl implements ProductListActivityViewModelAssistedFactory {
  private ProductListActivityViewModel_Factory factory;

  @Override
  public ProductListActivityViewModel create() {
    // The result comes back unchanged, so whether each call gives a new view model is up to the
    // delegate's get.
    return factory.get();
  }
}
