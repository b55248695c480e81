/*
 * Creates LoadAdvertisementUseCaseImpl instances. Its single dependency is the same
 * ProductReviewListRepository type that the review list and stay time factories request.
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
public final class LoadAdvertisementUseCaseImpl_Factory implements Factory<LoadAdvertisementUseCaseImpl> {
  private Provider<ProductReviewListRepository> productReviewListRepositoryProvider;

  @Override
  public LoadAdvertisementUseCaseImpl get() {
    // The repository is fetched from the provider on every get() and handed unchanged to
    // newInstance, which only invokes the constructor.
    return newInstance(productReviewListRepositoryProvider.get());
  }

  public static LoadAdvertisementUseCaseImpl newInstance(
      ProductReviewListRepository productReviewListRepository) {
    return new LoadAdvertisementUseCaseImpl(productReviewListRepository);
  }
}
