/*
 * Dagger factory for LoadReviewDetailUseCaseImpl over a ReviewDetailRepository. The
 * subscribe-detail, with-ad, stay-time and helpful-item factories here use the same repository
 * type. Each get resolves the provider and passes the repository to newInstance, creating a new
 * instance per call.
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
public final class LoadReviewDetailUseCaseImpl_Factory implements Factory<LoadReviewDetailUseCaseImpl> {
  private final Provider<ReviewDetailRepository> repositoryProvider;

  public LoadReviewDetailUseCaseImpl_Factory(Provider<ReviewDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadReviewDetailUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadReviewDetailUseCaseImpl newInstance(ReviewDetailRepository repository) {
    return new LoadReviewDetailUseCaseImpl(repository);
  }
}
