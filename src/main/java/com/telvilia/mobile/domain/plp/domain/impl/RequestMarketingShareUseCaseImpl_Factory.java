/*
 * Supplies RequestMarketingShareUseCaseImpl instances to Dagger. get() resolves a logger Provider
 * and an affiliate marketing repository Provider and forwards both to create(), which calls the
 * constructor. No result is cached, so each get() yields a new object.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.data.repository.AffiliateMarketingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RequestMarketingShareUseCaseImpl_Factory implements Factory<RequestMarketingShareUseCaseImpl> {
  private final Provider<ProductListLogger> loggerProvider;

  private final Provider<AffiliateMarketingRepository> repositoryProvider;

  public RequestMarketingShareUseCaseImpl_Factory(Provider<ProductListLogger> loggerProvider,
      Provider<AffiliateMarketingRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Can be called directly when both dependencies are already built, bypassing the Providers.
   */
  public static RequestMarketingShareUseCaseImpl create(ProductListLogger logger,
      AffiliateMarketingRepository repository) {
    return new RequestMarketingShareUseCaseImpl(logger, repository);
  }

  @Override
  public RequestMarketingShareUseCaseImpl get() {
    // The logger resolves first, then the repository.
    return create(loggerProvider.get(), repositoryProvider.get());
  }
}
