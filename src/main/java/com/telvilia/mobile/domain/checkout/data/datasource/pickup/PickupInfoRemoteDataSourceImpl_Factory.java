/*
 * Dagger factory for PickupInfoRemoteDataSourceImpl. get() resolves the network dependency from
 * its provider and passes it to newInstance, which constructs the data source.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.pickup;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickupInfoRemoteDataSourceImpl_Factory implements Factory<PickupInfoRemoteDataSourceImpl> {
  /**
   * Resolving the provider waits until get() is called.
   */
  private final Provider<CoupangNetwork> networkProvider;

  public PickupInfoRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public PickupInfoRemoteDataSourceImpl get() {
    // A new instance comes back on each call; nothing is cached here.
    return newInstance(networkProvider.get());
  }

  /**
   * Lets callers build the data source directly from a resolved network object.
   */
  public static PickupInfoRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new PickupInfoRemoteDataSourceImpl(network);
  }
}
