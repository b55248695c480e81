/*
 * Builds PrelandingUseCaseImpl instances for Dagger from six dependency Providers held in final
 * fields. The constructor only stores the Providers and does not call them. get() resolves each
 * Provider in turn and hands the results to the static create(), which can also be called directly
 * when the dependencies are already built. No instance is cached, so every get() call constructs a
 * new PrelandingUseCaseImpl.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.malfunction.AvailabilityValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.util.ImagePrefetcherFactory;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider;
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names the two qualifier annotations carried by some of the injected
 * dependencies, so Dagger matches those to qualified bindings; empty scope metadata means the
 * class itself is unscoped.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"com.telvilia.mobile.domain.plp.di.module.PlpApiValidator", "com.telvilia.mobile.domain.plp.di.module.PlpAvailabilityValidatorInterceptor"})
public final class PrelandingUseCaseImpl_Factory implements Factory<PrelandingUseCaseImpl> {
  // Fields are read only inside get(), so no Provider is invoked while the factory is being built.
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ProductListLogger> loggerProvider;

  private final Provider<IProductListUrlProvider> urlProviderProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> ecommerceInterceptorProvider;

  private final Provider<AvailabilityValidationInterceptor> availabilityInterceptorProvider;

  private final Provider<ImagePrefetcherFactory> imagePrefetcherFactoryProvider;

  public PrelandingUseCaseImpl_Factory(Provider<ProductRepository> repositoryProvider,
      Provider<ProductListLogger> loggerProvider,
      Provider<IProductListUrlProvider> urlProviderProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> ecommerceInterceptorProvider,
      Provider<AvailabilityValidationInterceptor> availabilityInterceptorProvider,
      Provider<ImagePrefetcherFactory> imagePrefetcherFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
    this.urlProviderProvider = urlProviderProvider;
    this.ecommerceInterceptorProvider = ecommerceInterceptorProvider;
    this.availabilityInterceptorProvider = availabilityInterceptorProvider;
    this.imagePrefetcherFactoryProvider = imagePrefetcherFactoryProvider;
  }

  // Passes the dependencies to the PrelandingUseCaseImpl constructor in the order they arrive,
  // with no null checks or wrapping.
  public static PrelandingUseCaseImpl create(ProductRepository repository,
      ProductListLogger logger, IProductListUrlProvider urlProvider,
      EcommerceAbnormalApiValidationInterceptor ecommerceInterceptor,
      AvailabilityValidationInterceptor availabilityInterceptor,
      ImagePrefetcherFactory imagePrefetcherFactory) {
    return new PrelandingUseCaseImpl(repository, logger, urlProvider, ecommerceInterceptor, availabilityInterceptor, imagePrefetcherFactory);
  }

  @Override
  public PrelandingUseCaseImpl get() {
    // Whether the six dependencies are shared between calls depends on how each Provider is
    // scoped, not on this factory.
    return create(repositoryProvider.get(), loggerProvider.get(), urlProviderProvider.get(), ecommerceInterceptorProvider.get(), availabilityInterceptorProvider.get(), imagePrefetcherFactoryProvider.get());
  }
}
