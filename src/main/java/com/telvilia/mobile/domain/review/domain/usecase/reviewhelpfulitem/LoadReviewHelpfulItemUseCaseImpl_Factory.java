/*
 * Supplies LoadReviewHelpfulItemUseCaseImpl instances to Dagger by asking a provider for a
 * ReviewHelpfulRepository and passing it to the constructor.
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
public final class LoadReviewHelpfulItemUseCaseImpl_Factory implements Factory<LoadReviewHelpfulItemUseCaseImpl> {
  /**
   * Read once for every get call, so each returned use case gets whatever the provider hands back
   * at that moment.
   */
  private Provider<ReviewHelpfulRepository> repositoryProvider;

  @Override
  public LoadReviewHelpfulItemUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case from a repository the caller already holds and bypasses the provider
   * entirely.
   */
  public static LoadReviewHelpfulItemUseCaseImpl newInstance(ReviewHelpfulRepository repository) {
    return new LoadReviewHelpfulItemUseCaseImpl(repository);
  }
}
