/*
 * Creates SubscribeSearchReviewListUseCaseImpl instances from a single ProductReviewListRepository
 * provider, mirroring the non-search subscription factory.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeSearchReviewListUseCaseImpl_Factory implements Factory<SubscribeSearchReviewListUseCaseImpl> {
  private Provider<ProductReviewListRepository> productReviewListRepositoryProvider;

  @Override
  public SubscribeSearchReviewListUseCaseImpl get() {
    // The repository passes unchanged from provider to newInstance to constructor. Unlike the
    // search loader, this use case takes no filter, translation or time dependencies.
    return newInstance(productReviewListRepositoryProvider.get());
  }

  public static SubscribeSearchReviewListUseCaseImpl newInstance(
      ProductReviewListRepository productReviewListRepository) {
    return new SubscribeSearchReviewListUseCaseImpl(productReviewListRepository);
  }
}
