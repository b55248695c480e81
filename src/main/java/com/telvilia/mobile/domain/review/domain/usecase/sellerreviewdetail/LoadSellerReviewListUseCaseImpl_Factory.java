/*
 * Builds LoadSellerReviewListUseCaseImpl for Dagger: get() takes a SellerReviewDetailRepository
 * from repositoryProvider and passes it to newInstance.
 * LoadNextSellerReviewListUseCaseImpl_Factory requests the same repository type.
 */
package com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail;

import com.telvilia.mobile.domain.review.data.repository.SellerReviewDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadSellerReviewListUseCaseImpl_Factory implements Factory<LoadSellerReviewListUseCaseImpl> {
  private Provider<SellerReviewDetailRepository> repositoryProvider;

  @Override
  public LoadSellerReviewListUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so the use case can also be built straight from a repository, with no factory instance
   * or provider involved.
   */
  public static LoadSellerReviewListUseCaseImpl newInstance(SellerReviewDetailRepository repository) {
    return new LoadSellerReviewListUseCaseImpl(repository);
  }
}
