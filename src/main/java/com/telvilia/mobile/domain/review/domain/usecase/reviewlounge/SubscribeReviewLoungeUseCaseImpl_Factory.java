/*
 * Supplies SubscribeReviewLoungeUseCaseImpl instances to Dagger, fetching a ReviewLoungeRepository
 * from a provider and wrapping it in a new use case each time get runs.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewlounge;

import com.telvilia.mobile.domain.review.data.repository.ReviewLoungeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeReviewLoungeUseCaseImpl_Factory implements Factory<SubscribeReviewLoungeUseCaseImpl> {
  /**
   * Asked once per get call, so each returned use case holds the repository the provider gives at
   * that time.
   */
  private Provider<ReviewLoungeRepository> repositoryProvider;

  @Override
  public SubscribeReviewLoungeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case from a repository passed in directly, leaving the provider out.
   */
  public static SubscribeReviewLoungeUseCaseImpl newInstance(ReviewLoungeRepository repository) {
    return new SubscribeReviewLoungeUseCaseImpl(repository);
  }
}
