/*
 * Dagger factory for SubscribeReviewDetailWithAdUseCaseImpl; it takes the same
 * ReviewDetailRepository type as the plain detail subscription factory. On each get the provider
 * is resolved and the repository is handed to newInstance, which returns a new use case object.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.domain.review.data.repository.ReviewDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeReviewDetailWithAdUseCaseImpl_Factory implements Factory<SubscribeReviewDetailWithAdUseCaseImpl> {
  private final Provider<ReviewDetailRepository> repositoryProvider;

  public SubscribeReviewDetailWithAdUseCaseImpl_Factory(
      Provider<ReviewDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeReviewDetailWithAdUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets a repository obtained elsewhere be wrapped without creating this factory.
   */
  public static SubscribeReviewDetailWithAdUseCaseImpl newInstance(
      ReviewDetailRepository repository) {
    return new SubscribeReviewDetailWithAdUseCaseImpl(repository);
  }
}
