/*
 * Builds ResetReviewerProfileUseCaseImpl objects under Dagger's Factory contract, each tied to a
 * ReviewerProfileRepository from one provider.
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
public final class ResetReviewerProfileUseCaseImpl_Factory implements Factory<ResetReviewerProfileUseCaseImpl> {
  // Repository source that get() asks once for each object it builds.
  private Provider<ReviewerProfileRepository> reviewerProfileRepositoryProvider;

  @Override
  public ResetReviewerProfileUseCaseImpl get() {
    // A new use case is built on every call; repository sharing between them follows from the
    // provider's own scoping.
    return newInstance(reviewerProfileRepositoryProvider.get());
  }

  // Creates the use case from an explicit repository, bypassing the provider field.
  public static ResetReviewerProfileUseCaseImpl newInstance(
      ReviewerProfileRepository reviewerProfileRepository) {
    return new ResetReviewerProfileUseCaseImpl(reviewerProfileRepository);
  }
}
