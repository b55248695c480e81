/*
 * Supplies LoadReviewableProductLandingScreenUseCaseImpl instances to Dagger from two
 * repositories. get() resolves a ReviewableProductListRepository and a ReviewDemandRepository and
 * forwards them to newInstance, which calls the constructor. Each get() builds a new use case, and
 * both providers are queried on every call. Whether the same repository objects are reused depends
 * on how those providers are bound.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewDemandRepository;
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewableProductListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadReviewableProductLandingScreenUseCaseImpl_Factory implements Factory<LoadReviewableProductLandingScreenUseCaseImpl> {
  /**
   * Supplies the first constructor argument.
   */
  private final Provider<ReviewableProductListRepository> reviewableProductListRepositoryProvider;

  /**
   * Supplies the second constructor argument.
   */
  private final Provider<ReviewDemandRepository> reviewDemandRepositoryProvider;

  public LoadReviewableProductLandingScreenUseCaseImpl_Factory(
      Provider<ReviewableProductListRepository> reviewableProductListRepositoryProvider,
      Provider<ReviewDemandRepository> reviewDemandRepositoryProvider) {
    this.reviewableProductListRepositoryProvider = reviewableProductListRepositoryProvider;
    this.reviewDemandRepositoryProvider = reviewDemandRepositoryProvider;
  }

  @Override
  public LoadReviewableProductLandingScreenUseCaseImpl get() {
    // Arguments follow the constructor's parameter order: list repository first, then demand
    // repository.
    return newInstance(reviewableProductListRepositoryProvider.get(), reviewDemandRepositoryProvider.get());
  }

  /**
   * Static, so both repositories can be passed in by hand. Because their types differ, a swapped
   * order would fail to compile.
   */
  public static LoadReviewableProductLandingScreenUseCaseImpl newInstance(
      ReviewableProductListRepository reviewableProductListRepository,
      ReviewDemandRepository reviewDemandRepository) {
    return new LoadReviewableProductLandingScreenUseCaseImpl(reviewableProductListRepository, reviewDemandRepository);
  }
}
