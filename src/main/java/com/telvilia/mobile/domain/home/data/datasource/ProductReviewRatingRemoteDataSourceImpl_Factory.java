/*
 * Creates ProductReviewRatingRemoteDataSourceImpl instances. get() gets the network object and the
 * API error logger through providers and passes them to newInstance, which calls the constructor
 * directly.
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
public final class ProductReviewRatingRemoteDataSourceImpl_Factory implements Factory<ProductReviewRatingRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<ApiErrorLogger> loggerProvider;

  @Override
  public ProductReviewRatingRemoteDataSourceImpl get() {
    // Each call reads both providers again and builds a fresh object, because the class stores no
    // instance; the empty @ScopeMetadata marks the binding as unscoped.
    return newInstance(networkProvider.get(), loggerProvider.get());
  }

  /**
   * Static, so a caller that already holds both dependencies can build the object without a
   * factory instance.
   */
  public static ProductReviewRatingRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ApiErrorLogger logger) {
    return new ProductReviewRatingRemoteDataSourceImpl(network, logger);
  }
}
