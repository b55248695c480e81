/*
 * Dagger factory that assembles a VineProductListLoggerImpl from four interactors. get pulls one
 * value from each provider and forwards them to newInstance, which only calls the constructor.
 * Each get call therefore produces a separate logger instance rather than a cached one.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewLatencyInteractor")
@DaggerGenerated
public final class VineProductListLoggerImpl_Factory implements Factory<VineProductListLoggerImpl> {
  private Provider<LatencyInteractor> latencyInteractorProvider;

  private Provider<ReviewListLogInteractor> reviewListLogInteractorProvider;

  private Provider<ReviewVineProductListLogInteractor> reviewVineProductListLogInteractorProvider;

  private Provider<ReviewVineTrackingLogInteractor> reviewVineTrackingLogInteractorProvider;

  @Override
  public VineProductListLoggerImpl get() {
    // Provider values are fetched in constructor-parameter order on every call, so nothing is
    // reused between calls.
    return newInstance(latencyInteractorProvider.get(), reviewListLogInteractorProvider.get(), reviewVineProductListLogInteractorProvider.get(), reviewVineTrackingLogInteractorProvider.get());
  }

  /**
   * Builds the logger from dependencies that are already resolved, without touching the providers;
   * get delegates here after resolving them.
   */
  public static VineProductListLoggerImpl newInstance(LatencyInteractor latencyInteractor,
      ReviewListLogInteractor reviewListLogInteractor,
      ReviewVineProductListLogInteractor reviewVineProductListLogInteractor,
      ReviewVineTrackingLogInteractor reviewVineTrackingLogInteractor) {
    return new VineProductListLoggerImpl(latencyInteractor, reviewListLogInteractor, reviewVineProductListLogInteractor, reviewVineTrackingLogInteractor);
  }
}
