/*
 * Dagger factory that wraps a BundleProductRepository in a new GetBundleBillingUseCaseImpl. The
 * class is unscoped and caches nothing.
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
public final class GetBundleBillingUseCaseImpl_Factory implements Factory<GetBundleBillingUseCaseImpl> {
  private final Provider<BundleProductRepository> repositoryProvider;

  public GetBundleBillingUseCaseImpl_Factory(Provider<BundleProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBundleBillingUseCaseImpl get() {
    // The repository is fetched from its provider on every get(), and a new use case is built
    // around it.
    return newInstance(repositoryProvider.get());
  }

  public static GetBundleBillingUseCaseImpl newInstance(BundleProductRepository repository) {
    return new GetBundleBillingUseCaseImpl(repository);
  }
}
