/*
 * Builds SubscribeSellerHelpfulInfoUseCaseImpl objects under Dagger's Factory contract. It takes
 * one ReviewDetailRepository and one SellerReviewHelpfulInfoRepository from two providers and
 * passes them to the constructor in that order.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.domain.review.data.repository.ReviewDetailRepository;
import com.telvilia.mobile.domain.review.data.repository.SellerReviewHelpfulInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscribeSellerHelpfulInfoUseCaseImpl_Factory implements Factory<SubscribeSellerHelpfulInfoUseCaseImpl> {
  // Supplies the first constructor argument; get() reads it once per call.
  private Provider<ReviewDetailRepository> reviewDetailRepositoryProvider;

  // Supplies the second constructor argument; get() reads it right after the first provider.
  private Provider<SellerReviewHelpfulInfoRepository> sellerReviewHelpfulInfoRepositoryProvider;

  @Override
  public SubscribeSellerHelpfulInfoUseCaseImpl get() {
    // Each call asks both providers afresh and builds a new instance, so whether instances share
    // repositories is up to those providers.
    return newInstance(reviewDetailRepositoryProvider.get(), sellerReviewHelpfulInfoRepositoryProvider.get());
  }

  // Builds the use case directly from given repositories without touching the providers; the
  // parameter order mirrors the constructor's.
  public static SubscribeSellerHelpfulInfoUseCaseImpl newInstance(
      ReviewDetailRepository reviewDetailRepository,
      SellerReviewHelpfulInfoRepository sellerReviewHelpfulInfoRepository) {
    return new SubscribeSellerHelpfulInfoUseCaseImpl(reviewDetailRepository, sellerReviewHelpfulInfoRepository);
  }
}
