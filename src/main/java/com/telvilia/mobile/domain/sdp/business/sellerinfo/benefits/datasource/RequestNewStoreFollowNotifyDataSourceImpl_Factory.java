/*
 * Supplies RequestNewStoreFollowNotifyDataSourceImpl to injection by reading the network
 * dependency from networkProvider and passing it to the implementation's constructor.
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
public final class RequestNewStoreFollowNotifyDataSourceImpl_Factory implements Factory<RequestNewStoreFollowNotifyDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public RequestNewStoreFollowNotifyDataSourceImpl get() {
    // Each get() reads the provider again and builds a new data source, so sharing of the network
    // object depends on the provider's scope.
    return newInstance(networkProvider.get());
  }

  public static RequestNewStoreFollowNotifyDataSourceImpl newInstance(CoupangNetwork network) {
    return new RequestNewStoreFollowNotifyDataSourceImpl(network);
  }
}
