/*
 * Supplies PublishSnackBarMessageUseCaseImpl instances to Dagger, fetching a ReviewQuestRepository
 * from a provider and wrapping it in a new use case on each get.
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
public final class PublishSnackBarMessageUseCaseImpl_Factory implements Factory<PublishSnackBarMessageUseCaseImpl> {
  /**
   * Read once per get call, so each returned use case holds the repository supplied at that
   * moment.
   */
  private Provider<ReviewQuestRepository> repositoryProvider;

  @Override
  public PublishSnackBarMessageUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Direct construction path that takes a ready ReviewQuestRepository and never touches the
   * provider.
   */
  public static PublishSnackBarMessageUseCaseImpl newInstance(ReviewQuestRepository repository) {
    return new PublishSnackBarMessageUseCaseImpl(repository);
  }
}
