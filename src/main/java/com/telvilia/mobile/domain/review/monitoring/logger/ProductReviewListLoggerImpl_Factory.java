/*
 * Supplies ProductReviewListLoggerImpl objects wired from seven providers: a latency interactor, a
 * horizontal-widget impression handler, four review log interactors for the product list, the
 * generic list, detail and fragment, and a list tracking component. get() reads each provider once
 * and passes the results to newInstance, which calls the constructor in the same fixed order.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewLatencyInteractor")
@DaggerGenerated
public final class ProductReviewListLoggerImpl_Factory implements Factory<ProductReviewListLoggerImpl> {
  private Provider<LatencyInteractor> latencyInteractorProvider;

  private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  private Provider<ReviewProductReviewListLogInteractor> reviewProductReviewListLogInteractorProvider;

  private Provider<ReviewListLogInteractor> reviewListLogInteractorProvider;

  private Provider<ReviewDetailLogInteractor> reviewDetailLogInteractorProvider;

  private Provider<ReviewFragmentLogInteractor> reviewFragmentLogInteractorProvider;

  private Provider<ReviewListTracking> reviewListTrackingProvider;

  /**
   * Arguments are positional and every parameter has a distinct type, so any reorder here must
   * match the constructor exactly or compilation fails.
   */
  public static ProductReviewListLoggerImpl newInstance(LatencyInteractor latencyInteractor,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler,
      ReviewProductReviewListLogInteractor reviewProductReviewListLogInteractor,
      ReviewListLogInteractor reviewListLogInteractor,
      ReviewDetailLogInteractor reviewDetailLogInteractor,
      ReviewFragmentLogInteractor reviewFragmentLogInteractor,
      ReviewListTracking reviewListTracking) {
    return new ProductReviewListLoggerImpl(latencyInteractor, horizontalWidgetImpressionHandler, reviewProductReviewListLogInteractor, reviewListLogInteractor, reviewDetailLogInteractor, reviewFragmentLogInteractor, reviewListTracking);
  }

  @Override
  public ProductReviewListLoggerImpl get() {
    // Builds a new logger on every call; sharing of the seven collaborators depends only on what
    // their providers return.
    return newInstance(latencyInteractorProvider.get(), horizontalWidgetImpressionHandlerProvider.get(), reviewProductReviewListLogInteractorProvider.get(), reviewListLogInteractorProvider.get(), reviewDetailLogInteractorProvider.get(), reviewFragmentLogInteractorProvider.get(), reviewListTrackingProvider.get());
  }
}
