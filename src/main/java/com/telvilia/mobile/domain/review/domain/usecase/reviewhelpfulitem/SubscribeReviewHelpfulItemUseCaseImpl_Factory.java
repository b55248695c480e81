/*
 * Supplies SubscribeReviewHelpfulItemUseCaseImpl instances to Dagger, turning a
 * ReviewHelpfulRepository from a provider into a new use case on each get call.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem;

import com.telvilia.mobile.domain.review.data.repository.ReviewHelpfulRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeReviewHelpfulItemUseCaseImpl_Factory implements Factory<SubscribeReviewHelpfulItemUseCaseImpl> {
  /**
   * Queried on every get call; nothing here caches the repository or the built use case between
   * calls.
   */
  private Provider<ReviewHelpfulRepository> repositoryProvider;

  @Override
  public SubscribeReviewHelpfulItemUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Direct construction path that takes the repository as given, so callers that already have one
   * skip the provider.
   */
  public static SubscribeReviewHelpfulItemUseCaseImpl newInstance(ReviewHelpfulRepository repository) {
    return new SubscribeReviewHelpfulItemUseCaseImpl(repository);
  }
}
