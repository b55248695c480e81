/*
 * Builds HybridLandingUseCaseImpl instances for Dagger. get pulls one value from each of the four
 * providers and hands them to newInstance, which calls the constructor with the repository,
 * logger, URL provider and image prefetcher factory in that order. Each provider field must be set
 * before get runs, because get dereferences all four.
 */
package com.telvilia.mobile.domain.plp.hybrid.usecase;

import com.telvilia.mobile.common.util.ImagePrefetcherFactory;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider;
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HybridLandingUseCaseImpl_Factory implements Factory<HybridLandingUseCaseImpl> {
  private Provider<ProductRepository> repositoryProvider;

  private Provider<ProductListLogger> loggerProvider;

  private Provider<IProductListUrlProvider> providerProvider;

  private Provider<ImagePrefetcherFactory> imagePrefetcherFactoryProvider;

  @Override
  public HybridLandingUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), loggerProvider.get(), providerProvider.get(), imagePrefetcherFactoryProvider.get());
  }

  /**
   * Static entry point that takes ready dependencies instead of providers; its parameter order
   * must match the constructor's.
   */
  public static HybridLandingUseCaseImpl newInstance(ProductRepository repository,
      ProductListLogger logger, IProductListUrlProvider provider,
      ImagePrefetcherFactory imagePrefetcherFactory) {
    return new HybridLandingUseCaseImpl(repository, logger, provider, imagePrefetcherFactory);
  }
}
