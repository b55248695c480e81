/*
 * Dagger factory for AddToCartOnProductListUseCase. get() takes a value from the logger, URL, cart
 * service and schedulers providers on every call and hands them to the static method. That method
 * builds the use case through BusinessFragmentModule.Companion.createAddToCartUseCase and returns
 * the result via Preconditions.d.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase;
import com.telvilia.mobile.domain.plp.util.url.PlpAddToCartUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessFragmentModule_Companion_ProvideAddToCartOnProductListUseCaseFactory implements Factory<AddToCartOnProductListUseCase> {
  private Provider<ProductListLogger> loggerProvider;

  private Provider<PlpAddToCartUrlProvider> urlProvider;

  private Provider<ICartService> cartServiceProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  @Override
  public AddToCartOnProductListUseCase get() {
    // Provider values are fetched in parameter order on every call; the factory keeps no instance
    // of its own.
    return provideAddToCartOnProductListUseCase(loggerProvider.get(), urlProvider.get(), cartServiceProvider.get(), schedulersProvider.get());
  }

  // Callable directly with ready-made arguments, giving the same construction path as get()
  // without the providers.
  public static AddToCartOnProductListUseCase provideAddToCartOnProductListUseCase(
      ProductListLogger logger, PlpAddToCartUrlProvider urlProvider, ICartService cartService,
      SchedulersProvider schedulersProvider) {
    return Preconditions.d(BusinessFragmentModule.Companion.createAddToCartUseCase(logger, urlProvider, cartService, schedulersProvider));
  }
}
