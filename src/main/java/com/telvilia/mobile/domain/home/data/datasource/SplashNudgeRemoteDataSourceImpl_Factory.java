/*
 * Creates SplashNudgeRemoteDataSourceImpl objects. get() reads the network object and the API
 * error logger from providers, and newInstance passes them to the constructor in that order.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.home.di.qualifier.HomeApiErrorLogger")
@ScopeMetadata
public final class SplashNudgeRemoteDataSourceImpl_Factory implements Factory<SplashNudgeRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<ApiErrorLogger> loggerProvider;

  @Override
  public SplashNudgeRemoteDataSourceImpl get() {
    // No instance is kept, so each call reads both providers and constructs a new object.
    return newInstance(networkProvider.get(), loggerProvider.get());
  }

  public static SplashNudgeRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ApiErrorLogger logger) {
    return new SplashNudgeRemoteDataSourceImpl(network, logger);
  }
}
