/*
 * Dagger factory for ReviewableProductListLoggerImpl. get() pulls a LatencyInteractor, a
 * OneClickLogger and two log interactors from its providers and passes them to createInstance in
 * that order. createInstance calls the constructor with the same order. The QualifierMetadata
 * entry records the ReviewLatencyInteractor qualifier under which the latency dependency is bound.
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
public final class ReviewableProductListLoggerImpl_Factory implements Factory<ReviewableProductListLoggerImpl> {
  private Provider<LatencyInteractor> latencyProvider;

  private Provider<OneClickLogger> loggerProvider;

  private Provider<ReviewableProductLogInteractor> logInteractorProvider;

  private Provider<ReviewListLogInteractor> listLogInteractorProvider;

  @Override
  public ReviewableProductListLoggerImpl get() {
    return createInstance(latencyProvider.get(), loggerProvider.get(), logInteractorProvider.get(), listLogInteractorProvider.get());
  }

  /**
   * The parameter names end in Provider, but they receive instances that have already been
   * resolved, not providers.
   */
  public static ReviewableProductListLoggerImpl createInstance(LatencyInteractor latencyInteractor,
      OneClickLogger loggerProvider, ReviewableProductLogInteractor logInteractorProvider,
      ReviewListLogInteractor listLogInteractorProvider) {
    return new ReviewableProductListLoggerImpl(latencyInteractor, loggerProvider, logInteractorProvider, listLogInteractorProvider);
  }
}
