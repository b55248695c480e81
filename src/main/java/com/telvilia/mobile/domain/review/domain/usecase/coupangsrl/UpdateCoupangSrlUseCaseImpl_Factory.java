/*
 * Supplies UpdateCoupangSrlUseCaseImpl to Dagger with two dependencies, a ReviewUrlProvider and a
 * ReviewCoupangSrlRepository. get() resolves both providers and newInstance passes them to the
 * constructor in that order.
 */
package com.telvilia.mobile.domain.review.domain.usecase.coupangsrl;

import com.telvilia.mobile.domain.review.data.repository.ReviewCoupangSrlRepository;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateCoupangSrlUseCaseImpl_Factory implements Factory<UpdateCoupangSrlUseCaseImpl> {
  private final Provider<ReviewUrlProvider> reviewUrlProvider;

  private final Provider<ReviewCoupangSrlRepository> repositoryProvider;

  public UpdateCoupangSrlUseCaseImpl_Factory(Provider<ReviewUrlProvider> reviewUrlProvider,
      Provider<ReviewCoupangSrlRepository> repositoryProvider) {
    this.reviewUrlProvider = reviewUrlProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCoupangSrlUseCaseImpl get() {
    // The URL provider is resolved before the repository, matching the constructor's parameter
    // order; both are fetched anew on every call.
    return newInstance(reviewUrlProvider.get(), repositoryProvider.get());
  }

  /**
   * Lets callers build the use case directly from ready instances without going through the
   * providers.
   */
  public static UpdateCoupangSrlUseCaseImpl newInstance(ReviewUrlProvider reviewUrlProvider,
      ReviewCoupangSrlRepository repository) {
    return new UpdateCoupangSrlUseCaseImpl(reviewUrlProvider, repository);
  }
}
