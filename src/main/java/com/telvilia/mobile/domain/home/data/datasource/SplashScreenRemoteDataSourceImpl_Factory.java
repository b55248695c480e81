/*
 * Creates SplashScreenRemoteDataSourceImpl objects, which have one network dependency. get() reads
 * networkProvider, and newInstance passes the result to the constructor.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SplashScreenRemoteDataSourceImpl_Factory implements Factory<SplashScreenRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public SplashScreenRemoteDataSourceImpl get() {
    // Builds a new object on every call; nothing in this class caches the instance.
    return newInstance(networkProvider.get());
  }

  public static SplashScreenRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new SplashScreenRemoteDataSourceImpl(network);
  }
}
