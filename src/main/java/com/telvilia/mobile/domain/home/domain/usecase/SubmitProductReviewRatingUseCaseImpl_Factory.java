/*
 * Supplies SubmitProductReviewRatingUseCaseImpl instances wired to a ProductReviewRatingRepository
 * fetched from its provider.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.ProductReviewRatingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitProductReviewRatingUseCaseImpl_Factory implements Factory<SubmitProductReviewRatingUseCaseImpl> {
  private Provider<ProductReviewRatingRepository> productReviewRatingRepositoryProvider;

  @Override
  public SubmitProductReviewRatingUseCaseImpl get() {
    // The repository is requested anew on every call, and a fresh use case wraps it.
    return newInstance(productReviewRatingRepositoryProvider.get());
  }

  /**
   * Builds from a repository the caller already holds, without touching the provider.
   */
  public static SubmitProductReviewRatingUseCaseImpl newInstance(
      ProductReviewRatingRepository productReviewRatingRepository) {
    return new SubmitProductReviewRatingUseCaseImpl(productReviewRatingRepository);
  }
}
