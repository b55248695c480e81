/*
 * Dagger factory for SubscribeReviewDetailHelpfulItemUseCaseImpl, built from two repositories: a
 * ReviewDetailRepository and a ReviewHelpfulRepository. Both providers are stored at construction.
 * get resolves both on each call and passes them to newInstance, which creates a new use case
 * object every time.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.domain.review.data.repository.ReviewDetailRepository;
import com.telvilia.mobile.domain.review.data.repository.ReviewHelpfulRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeReviewDetailHelpfulItemUseCaseImpl_Factory implements Factory<SubscribeReviewDetailHelpfulItemUseCaseImpl> {
  private final Provider<ReviewDetailRepository> detailRepositoryProvider;

  private final Provider<ReviewHelpfulRepository> helpfulRepositoryProvider;

  public SubscribeReviewDetailHelpfulItemUseCaseImpl_Factory(
      Provider<ReviewDetailRepository> detailRepositoryProvider,
      Provider<ReviewHelpfulRepository> helpfulRepositoryProvider) {
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.helpfulRepositoryProvider = helpfulRepositoryProvider;
  }

  @Override
  public SubscribeReviewDetailHelpfulItemUseCaseImpl get() {
    // The detail repository comes first and the helpful repository second, the order newInstance
    // and the constructor expect; the two types differ, so a swap would not compile.
    return newInstance(detailRepositoryProvider.get(), helpfulRepositoryProvider.get());
  }

  public static SubscribeReviewDetailHelpfulItemUseCaseImpl newInstance(
      ReviewDetailRepository detailRepository, ReviewHelpfulRepository helpfulRepository) {
    return new SubscribeReviewDetailHelpfulItemUseCaseImpl(detailRepository, helpfulRepository);
  }
}
