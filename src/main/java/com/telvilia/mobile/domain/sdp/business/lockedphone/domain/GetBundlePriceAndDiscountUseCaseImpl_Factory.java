/*
 * Dagger factory that builds GetBundlePriceAndDiscountUseCaseImpl around a
 * BundleProductRepository. It is unscoped, and the class holds nothing but the repository
 * provider.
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
public final class GetBundlePriceAndDiscountUseCaseImpl_Factory implements Factory<GetBundlePriceAndDiscountUseCaseImpl> {
  private final Provider<BundleProductRepository> repositoryProvider;

  public GetBundlePriceAndDiscountUseCaseImpl_Factory(
      Provider<BundleProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBundlePriceAndDiscountUseCaseImpl get() {
    // Each get() resolves the repository anew and creates a new use case.
    return newInstance(repositoryProvider.get());
  }

  /**
   * A direct construction path for generated component code that already holds a repository.
   */
  public static GetBundlePriceAndDiscountUseCaseImpl newInstance(
      BundleProductRepository repository) {
    return new GetBundlePriceAndDiscountUseCaseImpl(repository);
  }
}
