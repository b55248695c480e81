/*
 * Builds LoadRecommendationListUseCaseImpl objects from a recommendation-list URL provider, the
 * product repository and a recommendation-list logger. The three providers are captured by the
 * constructor and resolved only inside get(). Each time, get() calls them in URL, repository,
 * logger order and forwards the results to newInstance.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListLogger;
import com.telvilia.mobile.domain.plp.util.url.IRecommendationListUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LoadRecommendationListUseCaseImpl_Factory implements Factory<LoadRecommendationListUseCaseImpl> {
  private Provider<IRecommendationListUrlProvider> urlProvider;

  private Provider<ProductRepository> repositoryProvider;

  private Provider<RecommendationListLogger> loggerProvider;

  public LoadRecommendationListUseCaseImpl_Factory(
      Provider<IRecommendationListUrlProvider> urlProvider,
      Provider<ProductRepository> repositoryProvider,
      Provider<RecommendationListLogger> loggerProvider) {
    this.urlProvider = urlProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoadRecommendationListUseCaseImpl get() {
    return newInstance(urlProvider.get(), repositoryProvider.get(), loggerProvider.get());
  }

  /**
   * Hands the same three arguments to the constructor in that order and needs no providers. Unlike
   * the next-page recommendation factory, this use case also takes a logger.
   */
  public static LoadRecommendationListUseCaseImpl newInstance(
      IRecommendationListUrlProvider urlProvider, ProductRepository repository,
      RecommendationListLogger logger) {
    return new LoadRecommendationListUseCaseImpl(urlProvider, repository, logger);
  }
}
