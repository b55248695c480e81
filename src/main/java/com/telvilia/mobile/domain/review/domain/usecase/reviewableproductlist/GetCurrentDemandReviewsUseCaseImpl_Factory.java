/*
 * Supplies GetCurrentDemandReviewsUseCaseImpl instances to Dagger: get() asks the held provider
 * for a ReviewDemandRepository and hands it to newInstance, so every call constructs a new use
 * case.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewDemandRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCurrentDemandReviewsUseCaseImpl_Factory implements Factory<GetCurrentDemandReviewsUseCaseImpl> {
  /**
   * Read only in get(), deferring the repository lookup until an instance is needed.
   */
  private final Provider<ReviewDemandRepository> repositoryProvider;

  public GetCurrentDemandReviewsUseCaseImpl_Factory(
      Provider<ReviewDemandRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrentDemandReviewsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so callers can build the use case from a repository they already hold.
   */
  public static GetCurrentDemandReviewsUseCaseImpl newInstance(
      ReviewDemandRepository repository) {
    return new GetCurrentDemandReviewsUseCaseImpl(repository);
  }
}
