/*
 * Creates SubscribeReviewListUseCaseImpl instances whose only dependency is a
 * ProductReviewListRepository read from one provider.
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
public final class SubscribeReviewListUseCaseImpl_Factory implements Factory<SubscribeReviewListUseCaseImpl> {
  private Provider<ProductReviewListRepository> productReviewListRepositoryProvider;

  @Override
  public SubscribeReviewListUseCaseImpl get() {
    // Each get() looks up the repository again and wraps it in a new use case through newInstance.
    // The load and subscribe review list use cases request the same repository type.
    return newInstance(productReviewListRepositoryProvider.get());
  }

  public static SubscribeReviewListUseCaseImpl newInstance(
      ProductReviewListRepository productReviewListRepository) {
    return new SubscribeReviewListUseCaseImpl(productReviewListRepository);
  }
}
