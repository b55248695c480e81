/*
 * Dagger factory that builds a WrittenReviewLoggerImpl from a latency interactor and three review
 * log interactors. Each get call resolves every provider once and passes the results to
 * newInstance, which calls the constructor directly. Callers therefore receive a new logger on
 * every call.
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
public final class WrittenReviewLoggerImpl_Factory implements Factory<WrittenReviewLoggerImpl> {
  private Provider<LatencyInteractor> latencyInteractorProvider;

  private Provider<ReviewWrittenLogInteractor> reviewWrittenLogInteractorProvider;

  private Provider<ReviewProductReviewListLogInteractor> reviewProductReviewListLogInteractorProvider;

  private Provider<ReviewListLogInteractor> reviewListLogInteractorProvider;

  @Override
  public WrittenReviewLoggerImpl get() {
    // Argument order must match the constructor: latency, written, product review list, then list
    // interactor.
    return newInstance(latencyInteractorProvider.get(), reviewWrittenLogInteractorProvider.get(), reviewProductReviewListLogInteractorProvider.get(), reviewListLogInteractorProvider.get());
  }

  /**
   * Lets callers that already hold the four dependencies construct the logger without going
   * through the providers.
   */
  public static WrittenReviewLoggerImpl newInstance(LatencyInteractor latencyInteractor,
      ReviewWrittenLogInteractor reviewWrittenLogInteractor,
      ReviewProductReviewListLogInteractor reviewProductReviewListLogInteractor,
      ReviewListLogInteractor reviewListLogInteractor) {
    return new WrittenReviewLoggerImpl(latencyInteractor, reviewWrittenLogInteractor, reviewProductReviewListLogInteractor, reviewListLogInteractor);
  }
}
