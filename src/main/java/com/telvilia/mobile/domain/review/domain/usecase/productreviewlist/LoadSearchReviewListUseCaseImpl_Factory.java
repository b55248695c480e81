/*
 * Creates LoadSearchReviewListUseCaseImpl instances with the same four dependencies, in the same
 * order, as the plain review list factory: list repository, filter info repository, auto-translate
 * repository and ReviewTimeProvider. get() resolves them from the providers, and newInstance
 * forwards them to the constructor.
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
public final class LoadSearchReviewListUseCaseImpl_Factory implements Factory<LoadSearchReviewListUseCaseImpl> {
  private Provider<ProductReviewListRepository> productReviewListRepositoryProvider;

  private Provider<ProductReviewListFilterInfoRepository> productReviewListFilterInfoRepositoryProvider;

  private Provider<AutoTranslateReviewRepository> autoTranslateReviewRepositoryProvider;

  private Provider<ReviewTimeProvider> reviewTimeProviderProvider;

  @Override
  public LoadSearchReviewListUseCaseImpl get() {
    // All four providers are resolved on every get() call. If the search use case gains or loses a
    // dependency, the provider fields, this call and newInstance must all change together.
    return newInstance(productReviewListRepositoryProvider.get(), productReviewListFilterInfoRepositoryProvider.get(), autoTranslateReviewRepositoryProvider.get(), reviewTimeProviderProvider.get());
  }

  public static LoadSearchReviewListUseCaseImpl newInstance(
      ProductReviewListRepository productReviewListRepository,
      ProductReviewListFilterInfoRepository productReviewListFilterInfoRepository,
      AutoTranslateReviewRepository autoTranslateReviewRepository,
      ReviewTimeProvider reviewTimeProvider) {
    return new LoadSearchReviewListUseCaseImpl(productReviewListRepository, productReviewListFilterInfoRepository, autoTranslateReviewRepository, reviewTimeProvider);
  }
}
