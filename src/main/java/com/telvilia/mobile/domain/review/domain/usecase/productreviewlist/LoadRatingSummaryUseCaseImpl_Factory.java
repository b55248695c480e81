/*
 * Creates LoadRatingSummaryUseCaseImpl instances around a ProductReviewListSummaryRepository, the
 * repository type that the rating summary subscription and single review factories also take.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListSummaryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadRatingSummaryUseCaseImpl_Factory implements Factory<LoadRatingSummaryUseCaseImpl> {
  private Provider<ProductReviewListSummaryRepository> productReviewListSummaryRepositoryProvider;

  @Override
  public LoadRatingSummaryUseCaseImpl get() {
    // There is one provider lookup per get() call. The returned use case is a new object each
    // time, while the repository may or may not be shared, depending on its binding.
    return newInstance(productReviewListSummaryRepositoryProvider.get());
  }

  public static LoadRatingSummaryUseCaseImpl newInstance(
      ProductReviewListSummaryRepository productReviewListSummaryRepository) {
    return new LoadRatingSummaryUseCaseImpl(productReviewListSummaryRepository);
  }
}
