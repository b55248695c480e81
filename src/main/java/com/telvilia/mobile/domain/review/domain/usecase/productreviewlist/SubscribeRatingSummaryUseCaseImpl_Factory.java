/*
 * Creates SubscribeRatingSummaryUseCaseImpl instances around a ProductReviewListSummaryRepository,
 * the same repository type that the rating summary loader takes.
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
public final class SubscribeRatingSummaryUseCaseImpl_Factory implements Factory<SubscribeRatingSummaryUseCaseImpl> {
  private Provider<ProductReviewListSummaryRepository> productReviewListSummaryRepositoryProvider;

  @Override
  public SubscribeRatingSummaryUseCaseImpl get() {
    // Whether the subscribe and load summary use cases share one repository object depends on how
    // that provider is bound. This factory only forwards what it gets.
    return newInstance(productReviewListSummaryRepositoryProvider.get());
  }

  public static SubscribeRatingSummaryUseCaseImpl newInstance(
      ProductReviewListSummaryRepository productReviewListSummaryRepository) {
    return new SubscribeRatingSummaryUseCaseImpl(productReviewListSummaryRepository);
  }
}
