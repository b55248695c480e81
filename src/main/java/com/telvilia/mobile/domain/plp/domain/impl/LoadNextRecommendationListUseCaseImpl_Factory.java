/*
 * Builds LoadNextRecommendationListUseCaseImpl objects from a recommendation-list URL provider and
 * the product repository. Both arrive as providers stored at construction and are resolved only
 * within get(), URL provider first, then repository. They are passed in that order to newInstance,
 * which calls the constructor.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;
import com.telvilia.mobile.domain.plp.util.url.IRecommendationListUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LoadNextRecommendationListUseCaseImpl_Factory implements Factory<LoadNextRecommendationListUseCaseImpl> {
  private Provider<IRecommendationListUrlProvider> recommendationUrlProvider;

  private Provider<ProductRepository> repositoryProvider;

  public LoadNextRecommendationListUseCaseImpl_Factory(
      Provider<IRecommendationListUrlProvider> recommendationUrlProvider,
      Provider<ProductRepository> repositoryProvider) {
    this.recommendationUrlProvider = recommendationUrlProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadNextRecommendationListUseCaseImpl get() {
    return newInstance(recommendationUrlProvider.get(), repositoryProvider.get());
  }

  /**
   * Usable without the providers when both objects already exist. The argument order, URL provider
   * then repository, mirrors the constructor's.
   */
  public static LoadNextRecommendationListUseCaseImpl newInstance(
      IRecommendationListUrlProvider recommendationUrlProvider, ProductRepository repository) {
    return new LoadNextRecommendationListUseCaseImpl(recommendationUrlProvider, repository);
  }
}
