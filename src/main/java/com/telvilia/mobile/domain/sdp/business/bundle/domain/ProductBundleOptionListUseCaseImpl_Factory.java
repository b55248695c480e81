/*
 * Supplies ProductBundleOptionListUseCaseImpl instances to Dagger, each one built around a
 * ProductBundleOptionListRepository taken from the stored provider.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.domain;

import com.telvilia.mobile.domain.sdp.business.bundle.data.repository.ProductBundleOptionListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductBundleOptionListUseCaseImpl_Factory implements Factory<ProductBundleOptionListUseCaseImpl> {
  private final Provider<ProductBundleOptionListRepository> repositoryProvider;

  public ProductBundleOptionListUseCaseImpl_Factory(
      Provider<ProductBundleOptionListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductBundleOptionListUseCaseImpl get() {
    // The repository is resolved on every call, and a new use case object is constructed each
    // time.
    return newInstance(repositoryProvider.get());
  }

  public static ProductBundleOptionListUseCaseImpl newInstance(
      ProductBundleOptionListRepository repository) {
    // Being static, this lets a caller that already holds a repository build the use case without
    // a provider.
    return new ProductBundleOptionListUseCaseImpl(repository);
  }
}
