/*
 * Supplies BestReviewLoggerImpl objects: get() reads a latency interactor, a best-review log
 * interactor and a review-list log interactor from its three providers and passes them to
 * newInstance, which calls the constructor in that same order.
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
public final class BestReviewLoggerImpl_Factory implements Factory<BestReviewLoggerImpl> {
  private Provider<LatencyInteractor> latencyInteractorProvider;

  private Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider;

  private Provider<ReviewListLogInteractor> reviewListLogInteractorProvider;

  public static BestReviewLoggerImpl newInstance(LatencyInteractor latencyInteractor,
      ReviewBestLogInteractor reviewBestLogInteractor,
      ReviewListLogInteractor reviewListLogInteractor) {
    return new BestReviewLoggerImpl(latencyInteractor, reviewBestLogInteractor, reviewListLogInteractor);
  }

  @Override
  public BestReviewLoggerImpl get() {
    // No instance is cached here, so each get() builds a fresh logger from whatever its providers
    // return at that moment.
    return newInstance(latencyInteractorProvider.get(), reviewBestLogInteractorProvider.get(), reviewListLogInteractorProvider.get());
  }
}
