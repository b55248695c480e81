/*
 * Creates SellerStorePageRemoteDataSourceImpl for Dagger by combining the network client with a
 * SellerStorePageUrlBuilder. Neither dependency is resolved until get() runs.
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
public final class SellerStorePageRemoteDataSourceImpl_Factory implements Factory<SellerStorePageRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<SellerStorePageUrlBuilder> builderProvider;

  public SellerStorePageRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<SellerStorePageUrlBuilder> builderProvider) {
    this.networkProvider = networkProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public SellerStorePageRemoteDataSourceImpl get() {
    // Produces a new data source per call, passing the network client first and the URL builder
    // second, matching the constructor's parameter order.
    return newInstance(networkProvider.get(), builderProvider.get());
  }

  public static SellerStorePageRemoteDataSourceImpl newInstance(CoupangNetwork network,
      SellerStorePageUrlBuilder builder) {
    return new SellerStorePageRemoteDataSourceImpl(network, builder);
  }
}
