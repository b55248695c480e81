/*
 * Supplies SubscribeReviewQuestUseCaseImpl instances to Dagger, pulling a ReviewQuestRepository
 * from a provider and giving it to a new use case each time get is called.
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
public final class SubscribeReviewQuestUseCaseImpl_Factory implements Factory<SubscribeReviewQuestUseCaseImpl> {
  /**
   * Asked once per get call, so every returned use case gets the repository the provider hands
   * back then.
   */
  private Provider<ReviewQuestRepository> repositoryProvider;

  @Override
  public SubscribeReviewQuestUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Constructs the use case straight from a caller-supplied repository, without the provider.
   */
  public static SubscribeReviewQuestUseCaseImpl newInstance(ReviewQuestRepository repository) {
    return new SubscribeReviewQuestUseCaseImpl(repository);
  }
}
