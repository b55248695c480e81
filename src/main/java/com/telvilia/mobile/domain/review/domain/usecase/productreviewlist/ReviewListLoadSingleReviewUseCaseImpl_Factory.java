/*
 * Creates ReviewListLoadSingleReviewUseCaseImpl instances from a SingleReviewRepository and a
 * ProductReviewListSummaryRepository, the same summary repository type that the rating summary
 * factories use. get() resolves both providers, and newInstance calls the constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.review.data.repository.SingleReviewRepository;
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListSummaryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewListLoadSingleReviewUseCaseImpl_Factory implements Factory<ReviewListLoadSingleReviewUseCaseImpl> {
  private Provider<SingleReviewRepository> singleReviewRepositoryProvider;

  private Provider<ProductReviewListSummaryRepository> productReviewListSummaryRepositoryProvider;

  @Override
  public ReviewListLoadSingleReviewUseCaseImpl get() {
    // The single review repository comes first and the summary repository second, matching the
    // constructor. Each get() yields a new use case.
    return newInstance(singleReviewRepositoryProvider.get(), productReviewListSummaryRepositoryProvider.get());
  }

  public static ReviewListLoadSingleReviewUseCaseImpl newInstance(
      SingleReviewRepository singleReviewRepository,
      ProductReviewListSummaryRepository productReviewListSummaryRepository) {
    return new ReviewListLoadSingleReviewUseCaseImpl(singleReviewRepository, productReviewListSummaryRepository);
  }
}
