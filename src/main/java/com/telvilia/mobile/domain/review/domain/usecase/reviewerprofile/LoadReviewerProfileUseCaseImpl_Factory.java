/*
 * Builds LoadReviewerProfileUseCaseImpl objects under Dagger's Factory contract, backing each with
 * a ReviewerProfileRepository taken from one provider.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile;

import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ReviewerProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadReviewerProfileUseCaseImpl_Factory implements Factory<LoadReviewerProfileUseCaseImpl> {
  // Holds the provider that get() asks for the repository each time it runs.
  private Provider<ReviewerProfileRepository> reviewerProfileRepositoryProvider;

  @Override
  public LoadReviewerProfileUseCaseImpl get() {
    // The provider is consulted on every call, so each new use case gets whatever repository the
    // provider hands out at that moment.
    return newInstance(reviewerProfileRepositoryProvider.get());
  }

  // Constructs the use case straight from a caller-supplied repository, with no provider involved.
  public static LoadReviewerProfileUseCaseImpl newInstance(
      ReviewerProfileRepository reviewerProfileRepository) {
    return new LoadReviewerProfileUseCaseImpl(reviewerProfileRepository);
  }
}
