/*
 * Dagger factory that builds a FeedListRemoteDataSourceImpl from a network client, an API error
 * logger and an abnormal-API validation interceptor. get resolves the three providers, and the
 * static newInstance passes them to the constructor in that order.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Two qualifiers apply here: the logger must be bound under HomeApiErrorLogger and the interceptor
 * under HomeApiValidator, so both qualified bindings must exist in the graph.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.telvilia.mobile.domain.home.di.qualifier.HomeApiErrorLogger",
    "com.telvilia.mobile.domain.home.di.qualifier.HomeApiValidator"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedListRemoteDataSourceImpl_Factory implements Factory<FeedListRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<ApiErrorLogger> loggerProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public FeedListRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<ApiErrorLogger> loggerProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.loggerProvider = loggerProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public FeedListRemoteDataSourceImpl get() {
    // Resolves the network client, logger and interceptor on every call, in constructor order, and
    // returns a new data source.
    return newInstance(networkProvider.get(), loggerProvider.get(), interceptorProvider.get());
  }

  // Static constructor path for callers that already hold all three dependencies; the argument
  // order is network, logger, interceptor.
  public static FeedListRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ApiErrorLogger logger, EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new FeedListRemoteDataSourceImpl(network, logger, interceptor);
  }
}
