/*
 * Creates SellerStoreFilterRemoteDataSourceImpl for Dagger by pairing the network client with a
 * SellerStoreFilterUrlBuilder. The constructor keeps only the providers, so both collaborators are
 * resolved lazily when get() is called.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreFilterRemoteDataSourceImpl_Factory implements Factory<SellerStoreFilterRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<SellerStoreFilterUrlBuilder> builderProvider;

  public SellerStoreFilterRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<SellerStoreFilterUrlBuilder> builderProvider) {
    this.networkProvider = networkProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public SellerStoreFilterRemoteDataSourceImpl get() {
    // A new data source is built per call. Whether its network client and URL builder are shared
    // with other objects depends on how the providers themselves are scoped.
    return newInstance(networkProvider.get(), builderProvider.get());
  }

  public static SellerStoreFilterRemoteDataSourceImpl newInstance(CoupangNetwork network,
      SellerStoreFilterUrlBuilder builder) {
    return new SellerStoreFilterRemoteDataSourceImpl(network, builder);
  }
}
