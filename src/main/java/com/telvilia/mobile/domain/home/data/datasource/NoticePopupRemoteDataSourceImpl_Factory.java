/*
 * Builds NoticePopupRemoteDataSourceImpl objects for Dagger. get() takes a network object and an
 * API error logger from its two providers and passes them to newInstance, which calls the
 * constructor. Nothing is cached here, so each get() returns a new instance.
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
public final class NoticePopupRemoteDataSourceImpl_Factory implements Factory<NoticePopupRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<ApiErrorLogger> loggerProvider;

  @Override
  public NoticePopupRemoteDataSourceImpl get() {
    // Providers are read in constructor order: the network object first, then the logger.
    return newInstance(networkProvider.get(), loggerProvider.get());
  }

  public static NoticePopupRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ApiErrorLogger logger) {
    return new NoticePopupRemoteDataSourceImpl(network, logger);
  }
}
