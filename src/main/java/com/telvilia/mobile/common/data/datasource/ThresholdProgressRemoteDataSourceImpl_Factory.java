/*
 * Dagger Factory that builds ThresholdProgressRemoteDataSourceImpl around the network client.
 * get() obtains the client from its provider and forwards it to newInstance. newInstance calls the
 * constructor, so a new data source is created each time.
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
public final class ThresholdProgressRemoteDataSourceImpl_Factory implements Factory<ThresholdProgressRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public ThresholdProgressRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  public static ThresholdProgressRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new ThresholdProgressRemoteDataSourceImpl(network);
  }
}
