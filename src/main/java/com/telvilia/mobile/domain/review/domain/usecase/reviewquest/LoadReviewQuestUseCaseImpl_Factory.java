/*
 * Supplies LoadReviewQuestUseCaseImpl instances to Dagger by pulling a ReviewQuestRepository from
 * a provider and passing it to a new use case on each get.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest;

import com.telvilia.mobile.domain.review.data.repository.reviewquest.ReviewQuestRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadReviewQuestUseCaseImpl_Factory implements Factory<LoadReviewQuestUseCaseImpl> {
  /**
   * Asked once per get call, so each new use case receives whatever repository the provider
   * returns then.
   */
  private Provider<ReviewQuestRepository> repositoryProvider;

  @Override
  public LoadReviewQuestUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Constructs the use case from a repository the caller supplies, without the provider.
   */
  public static LoadReviewQuestUseCaseImpl newInstance(ReviewQuestRepository repository) {
    return new LoadReviewQuestUseCaseImpl(repository);
  }
}
