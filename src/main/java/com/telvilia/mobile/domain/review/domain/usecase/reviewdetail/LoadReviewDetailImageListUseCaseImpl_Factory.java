/*
 * Dagger factory for LoadReviewDetailImageListUseCaseImpl, depending on a
 * ReviewDetailInfoRepository, the same repository type the video list factory uses. get resolves
 * the provider when called and gives the repository to newInstance, which builds a new use case
 * object for every call.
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
public final class LoadReviewDetailImageListUseCaseImpl_Factory implements Factory<LoadReviewDetailImageListUseCaseImpl> {
  private final Provider<ReviewDetailInfoRepository> repositoryProvider;

  public LoadReviewDetailImageListUseCaseImpl_Factory(
      Provider<ReviewDetailInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadReviewDetailImageListUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so callers already holding a repository can skip the provider step.
   */
  public static LoadReviewDetailImageListUseCaseImpl newInstance(
      ReviewDetailInfoRepository repository) {
    return new LoadReviewDetailImageListUseCaseImpl(repository);
  }
}
