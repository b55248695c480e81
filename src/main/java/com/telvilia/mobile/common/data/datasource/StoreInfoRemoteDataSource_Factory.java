/*
 * Dagger Factory that builds StoreInfoRemoteDataSource around the network client. get() resolves
 * the client through its provider and passes it to newInstance, which calls the constructor. Each
 * call yields a separate data source instance.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreInfoRemoteDataSource_Factory implements Factory<StoreInfoRemoteDataSource> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public StoreInfoRemoteDataSource get() {
    return newInstance(networkProvider.get());
  }

  public static StoreInfoRemoteDataSource newInstance(CoupangNetwork network) {
    return new StoreInfoRemoteDataSource(network);
  }
}
