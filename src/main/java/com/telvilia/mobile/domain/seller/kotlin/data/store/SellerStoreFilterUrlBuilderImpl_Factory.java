/*
 * Creates SellerStoreFilterUrlBuilderImpl for Dagger, handing it a UrlParamsBuilderProvider. The
 * provider is held, not resolved, until get() is called, and each call produces a separate
 * builder.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreFilterUrlBuilderImpl_Factory implements Factory<SellerStoreFilterUrlBuilderImpl> {
  private final Provider<UrlParamsBuilderProvider> providerProvider;

  public SellerStoreFilterUrlBuilderImpl_Factory(
      Provider<UrlParamsBuilderProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SellerStoreFilterUrlBuilderImpl get() {
    // The field holds a Provider of a UrlParamsBuilderProvider, hence the doubled name. Calling
    // get() on it yields the object the builder is constructed with.
    return newInstance(providerProvider.get());
  }

  public static SellerStoreFilterUrlBuilderImpl newInstance(UrlParamsBuilderProvider provider) {
    return new SellerStoreFilterUrlBuilderImpl(provider);
  }
}
