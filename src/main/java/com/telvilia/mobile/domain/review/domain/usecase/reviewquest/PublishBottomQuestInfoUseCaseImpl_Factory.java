/*
 * Supplies PublishBottomQuestInfoUseCaseImpl instances to Dagger, taking a ReviewQuestRepository
 * from a provider and passing it to the constructor whenever get runs.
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
public final class PublishBottomQuestInfoUseCaseImpl_Factory implements Factory<PublishBottomQuestInfoUseCaseImpl> {
  /**
   * Consulted on every get call; neither the repository nor the built use case is cached here.
   */
  private Provider<ReviewQuestRepository> repositoryProvider;

  @Override
  public PublishBottomQuestInfoUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case from a repository the caller already has, skipping the provider.
   */
  public static PublishBottomQuestInfoUseCaseImpl newInstance(ReviewQuestRepository repository) {
    return new PublishBottomQuestInfoUseCaseImpl(repository);
  }
}
