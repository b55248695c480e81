/*
 * Dagger factory for LoadReviewCompleteUseCaseImpl, fed by a ReviewCompleteRepository from the
 * reviewcomplete repository subpackage. get resolves that provider on each call and forwards the
 * repository to newInstance. newInstance is the only constructor call here and returns a new
 * instance every time.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete;

import com.telvilia.mobile.domain.review.data.repository.reviewcomplete.ReviewCompleteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadReviewCompleteUseCaseImpl_Factory implements Factory<LoadReviewCompleteUseCaseImpl> {
  private final Provider<ReviewCompleteRepository> repositoryProvider;

  public LoadReviewCompleteUseCaseImpl_Factory(
      Provider<ReviewCompleteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadReviewCompleteUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadReviewCompleteUseCaseImpl newInstance(ReviewCompleteRepository repository) {
    return new LoadReviewCompleteUseCaseImpl(repository);
  }
}
