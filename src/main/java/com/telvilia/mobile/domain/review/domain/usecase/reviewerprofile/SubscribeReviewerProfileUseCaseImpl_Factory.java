/*
 * Builds SubscribeReviewerProfileUseCaseImpl objects under Dagger's Factory contract, each holding
 * a ReviewerProfileRepository obtained from one provider.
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
public final class SubscribeReviewerProfileUseCaseImpl_Factory implements Factory<SubscribeReviewerProfileUseCaseImpl> {
  // Repository provider that get() asks once for each use case it creates.
  private Provider<ReviewerProfileRepository> reviewerProfileRepositoryProvider;

  @Override
  public SubscribeReviewerProfileUseCaseImpl get() {
    // Builds a new use case on each call from whatever the provider returns, so no instance is
    // cached here.
    return newInstance(reviewerProfileRepositoryProvider.get());
  }

  // Alternate construction path that takes the repository directly and skips the provider.
  public static SubscribeReviewerProfileUseCaseImpl newInstance(
      ReviewerProfileRepository reviewerProfileRepository) {
    return new SubscribeReviewerProfileUseCaseImpl(reviewerProfileRepository);
  }
}
