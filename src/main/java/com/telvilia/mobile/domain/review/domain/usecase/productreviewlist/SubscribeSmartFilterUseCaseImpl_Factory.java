/*
 * Creates SubscribeSmartFilterUseCaseImpl instances backed by a
 * ProductReviewListFilterInfoRepository, the filter repository type that the review list and
 * search list loaders also take.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListFilterInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeSmartFilterUseCaseImpl_Factory implements Factory<SubscribeSmartFilterUseCaseImpl> {
  private Provider<ProductReviewListFilterInfoRepository> productReviewListFilterInfoRepositoryProvider;

  @Override
  public SubscribeSmartFilterUseCaseImpl get() {
    // There is one provider lookup and one new use case per get() call. newInstance lets callers
    // supply the filter repository themselves.
    return newInstance(productReviewListFilterInfoRepositoryProvider.get());
  }

  public static SubscribeSmartFilterUseCaseImpl newInstance(
      ProductReviewListFilterInfoRepository productReviewListFilterInfoRepository) {
    return new SubscribeSmartFilterUseCaseImpl(productReviewListFilterInfoRepository);
  }
}
