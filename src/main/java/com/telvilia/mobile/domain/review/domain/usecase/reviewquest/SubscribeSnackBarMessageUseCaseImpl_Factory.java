/*
 * Supplies SubscribeSnackBarMessageUseCaseImpl instances to Dagger by fetching a
 * ReviewQuestRepository from a provider and passing it to the constructor on every get call.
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
public final class SubscribeSnackBarMessageUseCaseImpl_Factory implements Factory<SubscribeSnackBarMessageUseCaseImpl> {
  /**
   * Consulted on each get call; nothing here caches the repository or the use case built from it.
   */
  private Provider<ReviewQuestRepository> repositoryProvider;

  @Override
  public SubscribeSnackBarMessageUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold a ReviewQuestRepository, leaving the
   * provider unused.
   */
  public static SubscribeSnackBarMessageUseCaseImpl newInstance(ReviewQuestRepository repository) {
    return new SubscribeSnackBarMessageUseCaseImpl(repository);
  }
}
