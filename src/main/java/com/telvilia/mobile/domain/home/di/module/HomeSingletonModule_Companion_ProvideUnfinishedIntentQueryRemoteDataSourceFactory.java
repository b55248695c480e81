/*
 * Builds the singleton-scoped UnfinishedIntentQueryRemoteDataSource from the network client. get()
 * reads the network provider once and passes it to the static method, which delegates to the
 * Companion of HomeSingletonModule and returns the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.home.data.datasource.UnfinishedIntentQueryRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeSingletonModule_Companion_ProvideUnfinishedIntentQueryRemoteDataSourceFactory implements Factory<UnfinishedIntentQueryRemoteDataSource> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public UnfinishedIntentQueryRemoteDataSource get() {
    return provideUnfinishedIntentQueryRemoteDataSource(networkProvider.get());
  }

  /**
   * Takes the network client as a ready value, so a caller or test can supply one directly without
   * a provider.
   */
  public static UnfinishedIntentQueryRemoteDataSource provideUnfinishedIntentQueryRemoteDataSource(
      CoupangNetwork network) {
    return Preconditions.d(HomeSingletonModule.Companion.provideUnfinishedIntentQueryRemoteDataSource(network));
  }
}
