/*
 * Creates ProductListHybridActivityViewModel instances from caller-supplied InitializeData plus
 * five injected dependencies. get resolves every provider on each call and delegates to
 * newInstance, which passes everything to the constructor in a fixed order. The class does not
 * implement Factory because InitializeData exists only at creation time and reaches it through the
 * assisted factory's create.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewmodel;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase;
import com.telvilia.mobile.domain.plp.hybrid.usecase.HybridLandingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListHybridActivityViewModel_Factory {
  private Provider<CartDataStore> cartDataStoreProvider;

  private Provider<GetRetainedFilterParamUseCase> getRetainedFilterParamUseCaseProvider;

  private Provider<HybridLandingUseCase> hybridLandingUseCaseProvider;

  private Provider<ProductListLogger> productListLoggerProvider;

  private Provider<MemberManager> memberManagerProvider;

  public ProductListHybridActivityViewModel get(ProductListHybridActivityViewModel.InitializeData initializeData) {
    return newInstance(initializeData, cartDataStoreProvider.get(), getRetainedFilterParamUseCaseProvider.get(), hybridLandingUseCaseProvider.get(), productListLoggerProvider.get(), memberManagerProvider.get());
  }

  /**
   * The first parameter, named hybridData here, is the same InitializeData that get receives; keep
   * this parameter order aligned with the view model constructor.
   */
  public static ProductListHybridActivityViewModel newInstance(
      ProductListHybridActivityViewModel.InitializeData hybridData, CartDataStore cartDataStore,
      GetRetainedFilterParamUseCase getRetainedFilterParamUseCase,
      HybridLandingUseCase hybridLandingUseCase, ProductListLogger productListLogger,
      MemberManager memberManager) {
    return new ProductListHybridActivityViewModel(hybridData, cartDataStore, getRetainedFilterParamUseCase, hybridLandingUseCase, productListLogger, memberManager);
  }
}
