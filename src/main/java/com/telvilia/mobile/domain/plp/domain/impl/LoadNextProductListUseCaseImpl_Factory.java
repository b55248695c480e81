/*
 * Builds LoadNextProductListUseCaseImpl objects from six dependencies: a product-list logger, the
 * product repository, a product-list URL provider, two validation interceptors and a layout-map
 * configuration store use case. Each dependency arrives as a provider stored by the constructor.
 * On every call, get() resolves all six in declaration order and passes them to newInstance, which
 * calls the constructor in the same order.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.malfunction.AvailabilityValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider;
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Two qualifier names are recorded for the injected constructor's parameters. The binding graph
 * needs a binding under each of them, and changing a qualifier on the constructor changes which
 * bindings these providers deliver.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
    "com.telvilia.mobile.domain.plp.di.module.PlpApiSecondaryValidator",
    "com.telvilia.mobile.domain.plp.di.module.PlpAvailabilitySecondaryValidatorInterceptor"
})
public final class LoadNextProductListUseCaseImpl_Factory implements Factory<LoadNextProductListUseCaseImpl> {
  private Provider<ProductListLogger> loggerProvider;

  private Provider<ProductRepository> repositoryProvider;

  private Provider<IProductListUrlProvider> productListUrlProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  private Provider<AvailabilityValidationInterceptor> availabilityInterceptorProvider;

  private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaConfigStoreUseCaseProvider;

  public LoadNextProductListUseCaseImpl_Factory(Provider<ProductListLogger> loggerProvider,
      Provider<ProductRepository> repositoryProvider,
      Provider<IProductListUrlProvider> productListUrlProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider,
      Provider<AvailabilityValidationInterceptor> availabilityInterceptorProvider,
      Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaConfigStoreUseCaseProvider) {
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.productListUrlProvider = productListUrlProvider;
    this.interceptorProvider = interceptorProvider;
    this.availabilityInterceptorProvider = availabilityInterceptorProvider;
    this.novaConfigStoreUseCaseProvider = novaConfigStoreUseCaseProvider;
  }

  @Override
  public LoadNextProductListUseCaseImpl get() {
    // Providers are queried only here, in field order. A dependency that cannot be built therefore
    // fails this get() call, not the factory's constructor.
    return newInstance(loggerProvider.get(), repositoryProvider.get(), productListUrlProvider.get(), interceptorProvider.get(), availabilityInterceptorProvider.get(), novaConfigStoreUseCaseProvider.get());
  }

  public static LoadNextProductListUseCaseImpl newInstance(ProductListLogger logger,
      ProductRepository repository, IProductListUrlProvider productListUrlProvider,
      EcommerceAbnormalApiValidationInterceptor interceptor,
      AvailabilityValidationInterceptor availabilityInterceptor,
      NovaUpdateLayoutMapConfigurationStoreUseCase novaConfigStoreUseCase) {
    // These six positional arguments match the constructor. A new constructor dependency needs a
    // new field, a factory constructor parameter and an entry in both get() and this call.
    return new LoadNextProductListUseCaseImpl(logger, repository, productListUrlProvider, interceptor, availabilityInterceptor, novaConfigStoreUseCase);
  }
}
