/*
 * Supplies KeepSnackBarMessageUseCaseImpl instances to Dagger, handing a ReviewQuestRepository
 * from a provider to the constructor every time get is called.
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
public final class KeepSnackBarMessageUseCaseImpl_Factory implements Factory<KeepSnackBarMessageUseCaseImpl> {
  /**
   * Queried on each get call; this factory keeps no copy of the repository or of the use case it
   * builds.
   */
  private Provider<ReviewQuestRepository> repositoryProvider;

  @Override
  public KeepSnackBarMessageUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold a ReviewQuestRepository.
   */
  public static KeepSnackBarMessageUseCaseImpl newInstance(ReviewQuestRepository repository) {
    return new KeepSnackBarMessageUseCaseImpl(repository);
  }
}
