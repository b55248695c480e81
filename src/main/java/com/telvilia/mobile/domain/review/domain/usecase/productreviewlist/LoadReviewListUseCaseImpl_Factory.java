/*
 * Creates LoadReviewListUseCaseImpl instances from four dependencies: the review list repository,
 * the filter info repository, the auto-translate repository and a ReviewTimeProvider. get()
 * resolves each provider and passes the results to newInstance, which calls the constructor.
 * newInstance is also the entry point for callers that already hold all four.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository;
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListFilterInfoRepository;
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListRepository;
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadReviewListUseCaseImpl_Factory implements Factory<LoadReviewListUseCaseImpl> {
  private Provider<ProductReviewListRepository> productReviewListRepositoryProvider;

  private Provider<ProductReviewListFilterInfoRepository> productReviewListFilterInfoRepositoryProvider;

  private Provider<AutoTranslateReviewRepository> autoTranslateReviewRepositoryProvider;

  private Provider<ReviewTimeProvider> reviewTimeProviderProvider;

  @Override
  public LoadReviewListUseCaseImpl get() {
    // Providers are read left to right in constructor order. The two product review list
    // repositories are distinct types, so swapping them would not compile, but the order must
    // still follow the constructor.
    return newInstance(productReviewListRepositoryProvider.get(), productReviewListFilterInfoRepositoryProvider.get(), autoTranslateReviewRepositoryProvider.get(), reviewTimeProviderProvider.get());
  }

  public static LoadReviewListUseCaseImpl newInstance(
      ProductReviewListRepository productReviewListRepository,
      ProductReviewListFilterInfoRepository productReviewListFilterInfoRepository,
      AutoTranslateReviewRepository autoTranslateReviewRepository,
      ReviewTimeProvider reviewTimeProvider) {
    return new LoadReviewListUseCaseImpl(productReviewListRepository, productReviewListFilterInfoRepository, autoTranslateReviewRepository, reviewTimeProvider);
  }
}
