/*
 * Dagger factory for SubscribeReviewStayTimeUseCaseImpl, which also builds on
 * ReviewDetailRepository. get resolves the stored provider at call time, not at factory
 * construction. It passes the repository to newInstance, and every call yields a new use case
 * object.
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
public final class SubscribeReviewStayTimeUseCaseImpl_Factory implements Factory<SubscribeReviewStayTimeUseCaseImpl> {
  private final Provider<ReviewDetailRepository> repositoryProvider;

  public SubscribeReviewStayTimeUseCaseImpl_Factory(
      Provider<ReviewDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeReviewStayTimeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path for building the use case from a repository already in hand.
   */
  public static SubscribeReviewStayTimeUseCaseImpl newInstance(ReviewDetailRepository repository) {
    return new SubscribeReviewStayTimeUseCaseImpl(repository);
  }
}
