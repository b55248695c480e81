/*
 * Dagger factory for LoadReviewDetailVideoListUseCaseImpl, resting on ReviewDetailInfoRepository
 * just like the image list factory. get waits until it is called to resolve that provider, then
 * passes the repository to newInstance, which returns a new use case object each time.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.domain.review.data.repository.ReviewDetailInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadReviewDetailVideoListUseCaseImpl_Factory implements Factory<LoadReviewDetailVideoListUseCaseImpl> {
  private final Provider<ReviewDetailInfoRepository> repositoryProvider;

  public LoadReviewDetailVideoListUseCaseImpl_Factory(
      Provider<ReviewDetailInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadReviewDetailVideoListUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Can be called directly with a repository already resolved, skipping the factory and its
   * provider.
   */
  public static LoadReviewDetailVideoListUseCaseImpl newInstance(
      ReviewDetailInfoRepository repository) {
    return new LoadReviewDetailVideoListUseCaseImpl(repository);
  }
}
