/*
 * Dagger factory that builds an AsyncLoadProductDataSourceImpl from a network client and an API
 * error logger. get resolves both providers, and the static newInstance constructs the data
 * source.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The logger must be bound under the HomeApiErrorLogger qualifier, as the qualifier metadata
 * records.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.home.di.qualifier.HomeApiErrorLogger")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AsyncLoadProductDataSourceImpl_Factory implements Factory<AsyncLoadProductDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<ApiErrorLogger> loggerProvider;

  public AsyncLoadProductDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<ApiErrorLogger> loggerProvider) {
    this.networkProvider = networkProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AsyncLoadProductDataSourceImpl get() {
    // Each call resolves both providers again and returns a new data source.
    return newInstance(networkProvider.get(), loggerProvider.get());
  }

  // Direct construction for callers that already hold both dependencies; the network client comes
  // first.
  public static AsyncLoadProductDataSourceImpl newInstance(CoupangNetwork network,
      ApiErrorLogger logger) {
    return new AsyncLoadProductDataSourceImpl(network, logger);
  }
}
