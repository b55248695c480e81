/*
 * Supplies RluxLoadNextPageUseCaseImpl instances to Dagger from three Providers: a product
 * repository, a product-list URL provider and an RluxSharedPref. get() resolves all three in that
 * order and forwards them through create() to the constructor, building a new instance on each
 * call.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.domain.plp.common.RluxSharedPref;
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider;
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.ScopeQualifier")
public final class RluxLoadNextPageUseCaseImpl_Factory implements Factory<RluxLoadNextPageUseCaseImpl> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<IProductListUrlProvider> urlProviderProvider;

  private final Provider<RluxSharedPref> prefProvider;

  public RluxLoadNextPageUseCaseImpl_Factory(Provider<ProductRepository> repositoryProvider,
      Provider<IProductListUrlProvider> urlProviderProvider,
      Provider<RluxSharedPref> prefProvider) {
    this.repositoryProvider = repositoryProvider;
    this.urlProviderProvider = urlProviderProvider;
    this.prefProvider = prefProvider;
  }

  public static RluxLoadNextPageUseCaseImpl create(ProductRepository repository,
      IProductListUrlProvider urlProvider, RluxSharedPref pref) {
    // Arguments pass through to the constructor unchanged and unchecked.
    return new RluxLoadNextPageUseCaseImpl(repository, urlProvider, pref);
  }

  @Override
  public RluxLoadNextPageUseCaseImpl get() {
    return create(repositoryProvider.get(), urlProviderProvider.get(), prefProvider.get());
  }
}
