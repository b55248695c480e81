/*
 * Builds SubscribeSellerReviewListUseCaseImpl for Dagger by drawing a SellerReviewDetailRepository
 * from repositoryProvider in get() and handing it to newInstance.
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
public final class SubscribeSellerReviewListUseCaseImpl_Factory implements Factory<SubscribeSellerReviewListUseCaseImpl> {
  private Provider<SellerReviewDetailRepository> repositoryProvider;

  @Override
  public SubscribeSellerReviewListUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor, so a use case can be made from any repository without
   * going through get().
   */
  public static SubscribeSellerReviewListUseCaseImpl newInstance(SellerReviewDetailRepository repository) {
    return new SubscribeSellerReviewListUseCaseImpl(repository);
  }
}
