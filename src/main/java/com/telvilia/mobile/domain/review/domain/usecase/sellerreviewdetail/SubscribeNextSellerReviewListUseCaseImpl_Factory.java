/*
 * Builds SubscribeNextSellerReviewListUseCaseImpl for Dagger: get() draws a
 * SellerReviewDetailRepository from repositoryProvider and passes it through newInstance into the
 * constructor.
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
public final class SubscribeNextSellerReviewListUseCaseImpl_Factory implements Factory<SubscribeNextSellerReviewListUseCaseImpl> {
  private Provider<SellerReviewDetailRepository> repositoryProvider;

  @Override
  public SubscribeNextSellerReviewListUseCaseImpl get() {
    // A fresh use case is constructed on each get(). Whether its repository is shared with other
    // use cases is decided by the provider, not by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeNextSellerReviewListUseCaseImpl newInstance(SellerReviewDetailRepository repository) {
    return new SubscribeNextSellerReviewListUseCaseImpl(repository);
  }
}
