/*
 * Builds LoadNextSellerReviewListUseCaseImpl for Dagger: get() fetches a
 * SellerReviewDetailRepository from repositoryProvider and hands it to newInstance, which calls
 * the constructor.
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
public final class LoadNextSellerReviewListUseCaseImpl_Factory implements Factory<LoadNextSellerReviewListUseCaseImpl> {
  private Provider<SellerReviewDetailRepository> repositoryProvider;

  @Override
  public LoadNextSellerReviewListUseCaseImpl get() {
    // The provider is asked again on every call, and a new use case is built each time, so get()
    // never hands back a cached instance.
    return newInstance(repositoryProvider.get());
  }

  public static LoadNextSellerReviewListUseCaseImpl newInstance(SellerReviewDetailRepository repository) {
    return new LoadNextSellerReviewListUseCaseImpl(repository);
  }
}
