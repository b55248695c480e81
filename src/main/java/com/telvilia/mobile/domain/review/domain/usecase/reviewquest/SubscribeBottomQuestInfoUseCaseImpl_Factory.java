/*
 * Supplies SubscribeBottomQuestInfoUseCaseImpl instances to Dagger by asking a provider for a
 * ReviewQuestRepository and passing it to the constructor on each get call.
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
public final class SubscribeBottomQuestInfoUseCaseImpl_Factory implements Factory<SubscribeBottomQuestInfoUseCaseImpl> {
  /**
   * Queried every time get runs; this factory stores neither the repository nor any built use
   * case.
   */
  private Provider<ReviewQuestRepository> repositoryProvider;

  @Override
  public SubscribeBottomQuestInfoUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case from a repository handed in directly, for callers that bypass the
   * provider.
   */
  public static SubscribeBottomQuestInfoUseCaseImpl newInstance(ReviewQuestRepository repository) {
    return new SubscribeBottomQuestInfoUseCaseImpl(repository);
  }
}
