/*
 * Builds SubscribeSellerReviewNotificationDetailUseCaseImpl for Dagger: get() fetches a
 * SellerReviewNotificationDetailRepository from repositoryProvider and passes it to newInstance.
 * LoadSellerReviewNotificationDetailUseCaseImpl_Factory requests the same repository type.
 */
package com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail;

import com.telvilia.mobile.domain.review.data.repository.SellerReviewNotificationDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeSellerReviewNotificationDetailUseCaseImpl_Factory implements Factory<SubscribeSellerReviewNotificationDetailUseCaseImpl> {
  private Provider<SellerReviewNotificationDetailRepository> repositoryProvider;

  @Override
  public SubscribeSellerReviewNotificationDetailUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor, so the use case can be created from a repository
   * directly, with no factory instance or provider involved.
   */
  public static SubscribeSellerReviewNotificationDetailUseCaseImpl newInstance(SellerReviewNotificationDetailRepository repository) {
    return new SubscribeSellerReviewNotificationDetailUseCaseImpl(repository);
  }
}
