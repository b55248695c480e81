/*
 * Supplies SubscribeBestReviewUseCaseImpl to Dagger from one BestReviewRepository provider, which
 * get() resolves and hands to newInstance for construction.
 */
package com.telvilia.mobile.domain.review.domain.usecase.bestreview;

import com.telvilia.mobile.domain.review.data.repository.BestReviewRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeBestReviewUseCaseImpl_Factory implements Factory<SubscribeBestReviewUseCaseImpl> {
  private final Provider<BestReviewRepository> repositoryProvider;

  public SubscribeBestReviewUseCaseImpl_Factory(Provider<BestReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeBestReviewUseCaseImpl get() {
    // Every call builds a new use case; whether they share one repository depends on how that
    // provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeBestReviewUseCaseImpl newInstance(BestReviewRepository repository) {
    return new SubscribeBestReviewUseCaseImpl(repository);
  }
}
