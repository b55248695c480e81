/*
 * Supplies SubscribeDeletedReviewableProductUseCaseImpl instances to Dagger: get() resolves a
 * DeletedReviewableProductRepository from the held provider and passes it to newInstance, which
 * calls the constructor, so each request builds a new use case around whatever repository the
 * provider returns.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.DeletedReviewableProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeDeletedReviewableProductUseCaseImpl_Factory implements Factory<SubscribeDeletedReviewableProductUseCaseImpl> {
  /**
   * Read only inside get(), so the repository is looked up lazily.
   */
  private final Provider<DeletedReviewableProductRepository> repositoryProvider;

  public SubscribeDeletedReviewableProductUseCaseImpl_Factory(
      Provider<DeletedReviewableProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeDeletedReviewableProductUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, usable with a repository built outside the provider graph.
   */
  public static SubscribeDeletedReviewableProductUseCaseImpl newInstance(
      DeletedReviewableProductRepository repository) {
    return new SubscribeDeletedReviewableProductUseCaseImpl(repository);
  }
}
