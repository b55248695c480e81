/*
 * Supplies SubscribeWritableFilterUseCaseImpl instances to Dagger: get() takes a
 * ProductReviewListFilterInfoRepository from the held provider and passes it to newInstance, so
 * every call builds a new use case around whatever repository the provider returns.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListFilterInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeWritableFilterUseCaseImpl_Factory implements Factory<SubscribeWritableFilterUseCaseImpl> {
  /**
   * Read only in get(), which defers the repository lookup to the moment a use case is requested.
   */
  private final Provider<ProductReviewListFilterInfoRepository> repositoryProvider;

  public SubscribeWritableFilterUseCaseImpl_Factory(
      Provider<ProductReviewListFilterInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeWritableFilterUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static constructor wrapper, usable with a repository built by hand, for example in tests.
   */
  public static SubscribeWritableFilterUseCaseImpl newInstance(
      ProductReviewListFilterInfoRepository repository) {
    return new SubscribeWritableFilterUseCaseImpl(repository);
  }
}
