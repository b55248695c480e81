/*
 * Creates ReviewAlarmHistoryLoggerImpl objects from a latency interactor and the alarm-history log
 * interactor, each read from its provider when get() runs and passed through newInstance in
 * constructor order.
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
public final class ReviewAlarmHistoryLoggerImpl_Factory implements Factory<ReviewAlarmHistoryLoggerImpl> {
  private Provider<LatencyInteractor> latencyInteractorProvider;

  private Provider<ReviewAlarmHistoryLogInteractor> reviewAlarmHistoryLogInteractorProvider;

  public static ReviewAlarmHistoryLoggerImpl newInstance(LatencyInteractor latencyInteractor,
      ReviewAlarmHistoryLogInteractor reviewAlarmHistoryLogInteractor) {
    return new ReviewAlarmHistoryLoggerImpl(latencyInteractor, reviewAlarmHistoryLogInteractor);
  }

  @Override
  public ReviewAlarmHistoryLoggerImpl get() {
    // No instance is kept, so each call returns a new logger built from the providers' current
    // values.
    return newInstance(latencyInteractorProvider.get(), reviewAlarmHistoryLogInteractorProvider.get());
  }
}
