/*
 * Builds SaveReviewerProfileUseCaseImpl objects under Dagger's Factory contract, each wrapping a
 * ReviewerProfileRepository supplied by one provider.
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
public final class SaveReviewerProfileUseCaseImpl_Factory implements Factory<SaveReviewerProfileUseCaseImpl> {
  // Provider queried by get() for the repository on each call.
  private Provider<ReviewerProfileRepository> reviewerProfileRepositoryProvider;

  @Override
  public SaveReviewerProfileUseCaseImpl get() {
    // Returns a fresh use case each time rather than caching one, using the repository the
    // provider returns at that call.
    return newInstance(reviewerProfileRepositoryProvider.get());
  }

  // Direct construction path taking the repository as an argument, so it ignores the provider.
  public static SaveReviewerProfileUseCaseImpl newInstance(
      ReviewerProfileRepository reviewerProfileRepository) {
    return new SaveReviewerProfileUseCaseImpl(reviewerProfileRepository);
  }
}
