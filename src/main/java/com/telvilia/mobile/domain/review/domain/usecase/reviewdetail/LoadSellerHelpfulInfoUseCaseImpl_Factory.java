/*
 * Dagger factory for LoadSellerHelpfulInfoUseCaseImpl, whose sole dependency is a
 * SellerReviewHelpfulInfoRepository. The provider passed in at construction is kept as is and is
 * resolved only inside get. get forwards the repository to newInstance, and every call yields a
 * new use case object.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.domain.review.data.repository.SellerReviewHelpfulInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadSellerHelpfulInfoUseCaseImpl_Factory implements Factory<LoadSellerHelpfulInfoUseCaseImpl> {
  private final Provider<SellerReviewHelpfulInfoRepository> repositoryProvider;

  public LoadSellerHelpfulInfoUseCaseImpl_Factory(
      Provider<SellerReviewHelpfulInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadSellerHelpfulInfoUseCaseImpl get() {
    // Each call performs one provider lookup.
    return newInstance(repositoryProvider.get());
  }

  public static LoadSellerHelpfulInfoUseCaseImpl newInstance(
      SellerReviewHelpfulInfoRepository repository) {
    return new LoadSellerHelpfulInfoUseCaseImpl(repository);
  }
}
