/*
 * Builds SubscribeImageUploadInfoUseCaseImpl objects under Dagger's Factory contract, each given a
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
public final class SubscribeImageUploadInfoUseCaseImpl_Factory implements Factory<SubscribeImageUploadInfoUseCaseImpl> {
  // Supplies the repository that get() passes into each new use case.
  private Provider<ReviewerProfileRepository> reviewerProfileRepositoryProvider;

  @Override
  public SubscribeImageUploadInfoUseCaseImpl get() {
    // Asks the provider again on every call and builds a new use case around its result, never
    // reusing an earlier one.
    return newInstance(reviewerProfileRepositoryProvider.get());
  }

  // Builds the use case from a repository passed in by the caller, leaving the provider unused.
  public static SubscribeImageUploadInfoUseCaseImpl newInstance(
      ReviewerProfileRepository reviewerProfileRepository) {
    return new SubscribeImageUploadInfoUseCaseImpl(reviewerProfileRepository);
  }
}
