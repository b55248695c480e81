/*
 * Dagger factory that creates SsoRemoteDataSource around the network object taken from
 * networkProvider; get fetches that object and hands it to newInstance, building a new data source
 * on each call.
 */
package com.telvilia.mobile.auth.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SsoRemoteDataSource_Factory implements Factory<SsoRemoteDataSource> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public SsoRemoteDataSource get() {
    return newInstance(networkProvider.get());
  }

  public static SsoRemoteDataSource newInstance(CoupangNetwork network) {
    return new SsoRemoteDataSource(network);
  }
}
