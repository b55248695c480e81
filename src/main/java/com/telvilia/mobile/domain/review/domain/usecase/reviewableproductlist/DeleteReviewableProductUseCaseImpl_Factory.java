/*
 * Supplies DeleteReviewableProductUseCaseImpl instances to Dagger from two repositories. get()
 * resolves a DeletedReviewableProductRepository and a ReviewableProductListRepository from their
 * providers and passes both to newInstance, which calls the constructor. Each get() builds a new
 * use case; whether the repositories are shared across instances depends on how their own
 * providers are bound.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.DeletedReviewableProductRepository;
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewableProductListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteReviewableProductUseCaseImpl_Factory implements Factory<DeleteReviewableProductUseCaseImpl> {
  /**
   * Supplies the first constructor argument.
   */
  private final Provider<DeletedReviewableProductRepository> deletedRepositoryProvider;

  /**
   * Supplies the second constructor argument.
   */
  private final Provider<ReviewableProductListRepository> reviewableProductListRepositoryProvider;

  public DeleteReviewableProductUseCaseImpl_Factory(
      Provider<DeletedReviewableProductRepository> deletedRepositoryProvider,
      Provider<ReviewableProductListRepository> reviewableProductListRepositoryProvider) {
    this.deletedRepositoryProvider = deletedRepositoryProvider;
    this.reviewableProductListRepositoryProvider = reviewableProductListRepositoryProvider;
  }

  @Override
  public DeleteReviewableProductUseCaseImpl get() {
    // Both providers are queried on every call, deleted repository first, then the list
    // repository, matching the constructor's parameter order.
    return newInstance(deletedRepositoryProvider.get(), reviewableProductListRepositoryProvider.get());
  }

  /**
   * The two parameter types differ, so passing them in the wrong order would not compile.
   */
  public static DeleteReviewableProductUseCaseImpl newInstance(
      DeletedReviewableProductRepository deletedRepository,
      ReviewableProductListRepository reviewableProductListRepository) {
    return new DeleteReviewableProductUseCaseImpl(deletedRepository, reviewableProductListRepository);
  }
}
