/*
 * Supplies UpdateReviewLoungeUseCaseImpl instances to Dagger by combining two dependencies, a
 * ReviewLoungeUrlParamsBuilder and a ReviewLoungeRepository, each drawn from its own provider.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewlounge;

import com.telvilia.mobile.domain.review.data.repository.ReviewLoungeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateReviewLoungeUseCaseImpl_Factory implements Factory<UpdateReviewLoungeUseCaseImpl> {
  private Provider<ReviewLoungeUrlParamsBuilder> builderProvider;

  private Provider<ReviewLoungeRepository> repositoryProvider;

  @Override
  public UpdateReviewLoungeUseCaseImpl get() {
    // Reads the builder provider before the repository provider, once each per call, and passes
    // them in that same order to newInstance.
    return newInstance(builderProvider.get(), repositoryProvider.get());
  }

  /**
   * Argument order matches the constructor: builder first, then repository.
   */
  public static UpdateReviewLoungeUseCaseImpl newInstance(
      ReviewLoungeUrlParamsBuilder builder, ReviewLoungeRepository repository) {
    return new UpdateReviewLoungeUseCaseImpl(builder, repository);
  }
}
