/*
 * Builds LoadImageUploadInfoUseCaseImpl objects under Dagger's Factory contract, each built around
 * a ReviewerProfileRepository drawn from a single provider.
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
public final class LoadImageUploadInfoUseCaseImpl_Factory implements Factory<LoadImageUploadInfoUseCaseImpl> {
  // Source of the repository for each new use case; get() reads it once per call.
  private Provider<ReviewerProfileRepository> reviewerProfileRepositoryProvider;

  @Override
  public LoadImageUploadInfoUseCaseImpl get() {
    // Every call yields a new use case object; whether those objects share one repository depends
    // on what this provider returns.
    return newInstance(reviewerProfileRepositoryProvider.get());
  }

  // Builds the use case from a given repository, skipping the provider entirely.
  public static LoadImageUploadInfoUseCaseImpl newInstance(
      ReviewerProfileRepository reviewerProfileRepository) {
    return new LoadImageUploadInfoUseCaseImpl(reviewerProfileRepository);
  }
}
