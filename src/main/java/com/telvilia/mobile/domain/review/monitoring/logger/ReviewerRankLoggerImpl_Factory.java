/*
 * Dagger factory for ReviewerRankLoggerImpl. get() pulls a LatencyInteractor and a
 * ReviewerRankLogInteractor from its providers and passes them to createInstance, which calls the
 * constructor. The QualifierMetadata entry records the ReviewLatencyInteractor qualifier on the
 * latency dependency.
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
public final class ReviewerRankLoggerImpl_Factory implements Factory<ReviewerRankLoggerImpl> {
  private Provider<LatencyInteractor> latencyProvider;

  private Provider<ReviewerRankLogInteractor> logInteractorProvider;

  @Override
  public ReviewerRankLoggerImpl get() {
    return createInstance(latencyProvider.get(), logInteractorProvider.get());
  }

  public static ReviewerRankLoggerImpl createInstance(LatencyInteractor latencyInteractor,
      ReviewerRankLogInteractor logInteractorProvider) {
    return new ReviewerRankLoggerImpl(latencyInteractor, logInteractorProvider);
  }
}
