/*
 * Builds LoadSellerReviewNotificationDetailUseCaseImpl for Dagger: get() takes a
 * SellerReviewNotificationDetailRepository from repositoryProvider and passes it to newInstance,
 * which invokes the constructor with it.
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
public final class LoadSellerReviewNotificationDetailUseCaseImpl_Factory implements Factory<LoadSellerReviewNotificationDetailUseCaseImpl> {
  private Provider<SellerReviewNotificationDetailRepository> repositoryProvider;

  @Override
  public LoadSellerReviewNotificationDetailUseCaseImpl get() {
    // Every call builds a new use case. The repository is fetched from the provider each time, so
    // its lifetime follows the provider's binding rather than this factory.
    return newInstance(repositoryProvider.get());
  }

  public static LoadSellerReviewNotificationDetailUseCaseImpl newInstance(SellerReviewNotificationDetailRepository repository) {
    return new LoadSellerReviewNotificationDetailUseCaseImpl(repository);
  }
}
