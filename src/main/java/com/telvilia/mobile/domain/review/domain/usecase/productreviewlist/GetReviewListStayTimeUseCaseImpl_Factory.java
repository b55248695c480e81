/*
 * Creates GetReviewListStayTimeUseCaseImpl instances backed by a ProductReviewListRepository,
 * which is read from the provider and passed through newInstance to the constructor.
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
public final class GetReviewListStayTimeUseCaseImpl_Factory implements Factory<GetReviewListStayTimeUseCaseImpl> {
  private Provider<ProductReviewListRepository> productReviewListRepositoryProvider;

  @Override
  public GetReviewListStayTimeUseCaseImpl get() {
    // Because get() delegates to newInstance, any change to the constructor's parameters must be
    // made in newInstance and matched here.
    return newInstance(productReviewListRepositoryProvider.get());
  }

  public static GetReviewListStayTimeUseCaseImpl newInstance(
      ProductReviewListRepository productReviewListRepository) {
    return new GetReviewListStayTimeUseCaseImpl(productReviewListRepository);
  }
}
