/*
 * Supplies LoadRepurchaseReviewProductsUseCaseImpl instances to Dagger: get() resolves a
 * ReviewRepurchaseReviewProductsRepository through the held provider and passes it to newInstance,
 * which invokes the constructor, so each call yields a new use case object.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewRepurchaseReviewProductsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadRepurchaseReviewProductsUseCaseImpl_Factory implements Factory<LoadRepurchaseReviewProductsUseCaseImpl> {
  /**
   * Only read in get(), so the repository is fetched per request and not at factory construction.
   */
  private final Provider<ReviewRepurchaseReviewProductsRepository> repositoryProvider;

  public LoadRepurchaseReviewProductsUseCaseImpl_Factory(
      Provider<ReviewRepurchaseReviewProductsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadRepurchaseReviewProductsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so the use case can be built directly from a repository, bypassing the provider.
   */
  public static LoadRepurchaseReviewProductsUseCaseImpl newInstance(
      ReviewRepurchaseReviewProductsRepository repository) {
    return new LoadRepurchaseReviewProductsUseCaseImpl(repository);
  }
}
