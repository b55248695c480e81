/*
 * Builds ProductListActivityViewModel: get() fetches a cart data store, a retained-filter use
 * case, a prelanding use case and a logger from their providers and passes them to newInstance.
 * Because that calls the constructor directly, every get() yields a new view model.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase;
import com.telvilia.mobile.domain.plp.domain.impl.PrelandingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListActivityViewModel_Factory {
  private Provider<CartDataStore> storeProvider;

  private Provider<GetRetainedFilterParamUseCase> retainedFilterUseCaseProvider;

  private Provider<PrelandingUseCase> prelandingUseCaseProvider;

  private Provider<ProductListLogger> loggerProvider;

  public ProductListActivityViewModel get() {
    // Providers are read in the same order as the constructor parameters.
    return newInstance(storeProvider.get(), retainedFilterUseCaseProvider.get(), prelandingUseCaseProvider.get(), loggerProvider.get());
  }

  public static ProductListActivityViewModel newInstance(CartDataStore store,
      GetRetainedFilterParamUseCase retainedFilterUseCase,
      PrelandingUseCase prelandingUseCase, ProductListLogger logger) {
    // Arguments must stay in the constructor's parameter order, since two reorderings with
    // different types would still fail to compile only when the types differ.
    return new ProductListActivityViewModel(store, retainedFilterUseCase, prelandingUseCase, logger);
  }
}
