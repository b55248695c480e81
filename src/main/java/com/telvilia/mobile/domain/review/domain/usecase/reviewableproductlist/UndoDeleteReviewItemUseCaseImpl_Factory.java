/*
 * Supplies UndoDeleteReviewItemUseCaseImpl instances to Dagger from three repositories. get()
 * resolves a ReviewUndoDeleteRepository, a ReviewableProductListRepository and a
 * ReviewDemandRepository from their providers, in that order, and passes them to newInstance,
 * which calls the constructor. Each get() builds a new use case and queries all three providers
 * again. Whether repository objects are shared between instances or with other use cases depends
 * on how each provider is bound.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewDemandRepository;
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewUndoDeleteRepository;
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewableProductListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UndoDeleteReviewItemUseCaseImpl_Factory implements Factory<UndoDeleteReviewItemUseCaseImpl> {
  /**
   * Supplies the first constructor argument.
   */
  private final Provider<ReviewUndoDeleteRepository> undoDeleteRepositoryProvider;

  /**
   * Supplies the second constructor argument.
   */
  private final Provider<ReviewableProductListRepository> reviewableProductListRepositoryProvider;

  /**
   * Supplies the third constructor argument.
   */
  private final Provider<ReviewDemandRepository> reviewDemandRepositoryProvider;

  public UndoDeleteReviewItemUseCaseImpl_Factory(
      Provider<ReviewUndoDeleteRepository> undoDeleteRepositoryProvider,
      Provider<ReviewableProductListRepository> reviewableProductListRepositoryProvider,
      Provider<ReviewDemandRepository> reviewDemandRepositoryProvider) {
    this.undoDeleteRepositoryProvider = undoDeleteRepositoryProvider;
    this.reviewableProductListRepositoryProvider = reviewableProductListRepositoryProvider;
    this.reviewDemandRepositoryProvider = reviewDemandRepositoryProvider;
  }

  @Override
  public UndoDeleteReviewItemUseCaseImpl get() {
    // The argument order must match the constructor's parameter order. The three types are
    // distinct, so a reordering that does not match would fail to compile rather than swap
    // dependencies silently.
    return newInstance(undoDeleteRepositoryProvider.get(), reviewableProductListRepositoryProvider.get(), reviewDemandRepositoryProvider.get());
  }

  /**
   * Static, so tests or callers can pass all three repositories directly without going through
   * providers.
   */
  public static UndoDeleteReviewItemUseCaseImpl newInstance(
      ReviewUndoDeleteRepository undoDeleteRepository,
      ReviewableProductListRepository reviewableProductListRepository,
      ReviewDemandRepository reviewDemandRepository) {
    return new UndoDeleteReviewItemUseCaseImpl(undoDeleteRepository, reviewableProductListRepository, reviewDemandRepository);
  }
}
