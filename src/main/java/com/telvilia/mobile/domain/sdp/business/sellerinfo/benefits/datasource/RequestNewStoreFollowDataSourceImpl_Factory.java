/*
 * Supplies RequestNewStoreFollowDataSourceImpl to injection by taking the network dependency from
 * networkProvider and handing it to the implementation's constructor.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestNewStoreFollowDataSourceImpl_Factory implements Factory<RequestNewStoreFollowDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public RequestNewStoreFollowDataSourceImpl get() {
    // The provider is read on each get(), so every call yields a fresh data source built around
    // whatever network instance the provider returns.
    return newInstance(networkProvider.get());
  }

  // Builds the data source directly from a network object already in hand, without going through
  // the provider.
  public static RequestNewStoreFollowDataSourceImpl newInstance(CoupangNetwork network) {
    return new RequestNewStoreFollowDataSourceImpl(network);
  }
}
