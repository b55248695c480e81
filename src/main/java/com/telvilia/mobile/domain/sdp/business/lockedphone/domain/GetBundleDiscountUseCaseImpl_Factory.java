/*
 * Dagger factory that creates GetBundleDiscountUseCaseImpl from a BundleProductRepository. The
 * scope metadata is empty, and no instance is kept.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.domain;

import com.telvilia.mobile.domain.sdp.business.lockedphone.data.repository.BundleProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBundleDiscountUseCaseImpl_Factory implements Factory<GetBundleDiscountUseCaseImpl> {
  private final Provider<BundleProductRepository> repositoryProvider;

  public GetBundleDiscountUseCaseImpl_Factory(
      Provider<BundleProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBundleDiscountUseCaseImpl get() {
    // Builds a new use case on each call around whatever repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetBundleDiscountUseCaseImpl newInstance(BundleProductRepository repository) {
    return new GetBundleDiscountUseCaseImpl(repository);
  }
}
