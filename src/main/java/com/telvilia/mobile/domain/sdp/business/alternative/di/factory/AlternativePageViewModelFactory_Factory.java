/*
 * Builds an AlternativePageViewModelFactory for Dagger by taking one value from each of five
 * providers and passing them to the factory's constructor in a fixed order. Each call to get()
 * resolves the providers again, so every call returns a new factory instance. newInstance()
 * performs the same construction for callers that already hold the five dependencies.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.di.factory;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domain.ProductListLoadUseCase;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewmodels.AlternativePageLogger;
import com.telvilia.mobile.domain.sdp.domain.AddToCartOnSimilarProductsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlternativePageViewModelFactory_Factory implements Factory<AlternativePageViewModelFactory> {
  /**
   * Each provider field supplies one constructor argument. get() reads all five, so every field
   * must be set before get() is called.
   */
  private Provider<DeviceUser> userProvider;

  private Provider<ProductListLoadUseCase> productListLoadUseCaseProvider;

  private Provider<AddToCartOnSimilarProductsUseCase> addToCartOnSimilarProductsUseCaseProvider;

  private Provider<AlternativePageLogger> loggerProvider;

  private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> layoutMapConfigurationStoreUseCaseProvider;

  public AlternativePageViewModelFactory_Factory() {
  }

  @Override
  public AlternativePageViewModelFactory get() {
    // Arguments are resolved left to right and must follow newInstance's parameter order: user,
    // list loader, add-to-cart use case, logger, then layout map store.
    return newInstance((DeviceUser) userProvider.get(), (ProductListLoadUseCase) productListLoadUseCaseProvider.get(), (AddToCartOnSimilarProductsUseCase) addToCartOnSimilarProductsUseCaseProvider.get(), (AlternativePageLogger) loggerProvider.get(), (NovaUpdateLayoutMapConfigurationStoreUseCase) layoutMapConfigurationStoreUseCaseProvider.get());
  }

  /**
   * This static path skips the providers entirely and is the single place where the constructor is
   * called, so a change to the constructor's parameters only has to be mirrored here and in get().
   */
  public static AlternativePageViewModelFactory newInstance(DeviceUser user,
      ProductListLoadUseCase productListLoadUseCase,
      AddToCartOnSimilarProductsUseCase addToCartOnSimilarProductsUseCase,
      AlternativePageLogger logger,
      NovaUpdateLayoutMapConfigurationStoreUseCase layoutMapConfigurationStoreUseCase) {
    return new AlternativePageViewModelFactory(user, productListLoadUseCase, addToCartOnSimilarProductsUseCase, logger, layoutMapConfigurationStoreUseCase);
  }
}
