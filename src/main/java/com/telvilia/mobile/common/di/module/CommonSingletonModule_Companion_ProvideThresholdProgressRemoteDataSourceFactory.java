/*
 * Creates the ThresholdProgressRemoteDataSource from the network instance. This is the first step
 * of a chain: the repository factory in this package takes this data source as its only input.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.data.datasource.ThresholdProgressRemoteDataSource;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideThresholdProgressRemoteDataSourceFactory implements Factory<ThresholdProgressRemoteDataSource> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public ThresholdProgressRemoteDataSource get() {
    // The network instance is fetched from networkProvider on every call. The static method then
    // hands it to the module companion and returns the result through Preconditions.d.
    return provideThresholdProgressRemoteDataSource(networkProvider.get());
  }

  public static ThresholdProgressRemoteDataSource provideThresholdProgressRemoteDataSource(
      CoupangNetwork network) {
    return Preconditions.d(CommonSingletonModule.Companion.provideThresholdProgressRemoteDataSource(network));
  }
}
