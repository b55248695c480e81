/*
 * Supplies SubscribeCoupangSrlUseCaseImpl to Dagger by resolving its single
 * ReviewCoupangSrlRepository provider in get() and constructing through newInstance.
 */
package com.telvilia.mobile.domain.review.domain.usecase.coupangsrl;

import com.telvilia.mobile.domain.review.data.repository.ReviewCoupangSrlRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeCoupangSrlUseCaseImpl_Factory implements Factory<SubscribeCoupangSrlUseCaseImpl> {
  private final Provider<ReviewCoupangSrlRepository> repositoryProvider;

  public SubscribeCoupangSrlUseCaseImpl_Factory(
      Provider<ReviewCoupangSrlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeCoupangSrlUseCaseImpl get() {
    // No caching happens here; each call constructs a new use case around whatever repository the
    // provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeCoupangSrlUseCaseImpl newInstance(
      ReviewCoupangSrlRepository repository) {
    return new SubscribeCoupangSrlUseCaseImpl(repository);
  }
}
