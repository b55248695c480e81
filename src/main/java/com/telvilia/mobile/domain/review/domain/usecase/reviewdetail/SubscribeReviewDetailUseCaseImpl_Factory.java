/*
 * Dagger factory for SubscribeReviewDetailUseCaseImpl, drawing on a ReviewDetailRepository. get
 * resolves the provider only when invoked and passes the repository into newInstance. Each call
 * therefore constructs a separate use case object over whatever repository the provider returns.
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
public final class SubscribeReviewDetailUseCaseImpl_Factory implements Factory<SubscribeReviewDetailUseCaseImpl> {
  private final Provider<ReviewDetailRepository> repositoryProvider;

  public SubscribeReviewDetailUseCaseImpl_Factory(
      Provider<ReviewDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeReviewDetailUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static constructor wrapper for callers that already hold the repository.
   */
  public static SubscribeReviewDetailUseCaseImpl newInstance(ReviewDetailRepository repository) {
    return new SubscribeReviewDetailUseCaseImpl(repository);
  }
}
