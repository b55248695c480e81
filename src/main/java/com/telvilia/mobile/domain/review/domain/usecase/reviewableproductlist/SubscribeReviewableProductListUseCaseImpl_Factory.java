/*
 * Supplies SubscribeReviewableProductListUseCaseImpl instances to Dagger: get() takes a
 * ReviewableProductListRepository from the held provider and passes it to newInstance, which calls
 * the constructor, so every get() yields a new use case object.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewableProductListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeReviewableProductListUseCaseImpl_Factory implements Factory<SubscribeReviewableProductListUseCaseImpl> {
  /**
   * Only read in get(), so the repository is resolved per request, not when the factory is built.
   */
  private final Provider<ReviewableProductListRepository> repositoryProvider;

  public SubscribeReviewableProductListUseCaseImpl_Factory(
      Provider<ReviewableProductListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeReviewableProductListUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so the use case can be built from an explicit repository without a provider.
   */
  public static SubscribeReviewableProductListUseCaseImpl newInstance(
      ReviewableProductListRepository repository) {
    return new SubscribeReviewableProductListUseCaseImpl(repository);
  }
}
