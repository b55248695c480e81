/*
 * Dagger factory that builds ReviewDetailLoggerImpl from seven providers: logger data, a latency
 * interactor bound under the qualifier listed in QualifierMetadata, three review log interactors,
 * list tracking and a horizontal widget impression handler. Each get() call asks every provider
 * for a value and passes the values in constructor order to newInstance. The factory caches
 * nothing, so whether the dependencies are shared depends only on how the providers are bound.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewDetailLoggerImpl_Factory implements Factory<ReviewDetailLoggerImpl> {
  // Providers are stored unchanged and queried only inside get(), so no dependency is created when
  // the factory itself is built.
  private Provider<ReviewDetailLogger.LoggerData> dataProvider;

  private Provider<LatencyInteractor> latencyInteractorProvider;

  private Provider<ReviewProductReviewListLogInteractor> productReviewListInteractorProvider;

  private Provider<ReviewDetailLogInteractor> detailInteractorProvider;

  private Provider<ReviewFragmentLogInteractor> fragmentInteractorProvider;

  private Provider<ReviewListTracking> listTrackingProvider;

  private Provider<HorizontalWidgetImpressionHandler> impressionHandlerProvider;

  public ReviewDetailLoggerImpl_Factory(Provider<ReviewDetailLogger.LoggerData> dataProvider,
      Provider<LatencyInteractor> latencyInteractorProvider,
      Provider<ReviewProductReviewListLogInteractor> productReviewListInteractorProvider,
      Provider<ReviewDetailLogInteractor> detailInteractorProvider,
      Provider<ReviewFragmentLogInteractor> fragmentInteractorProvider,
      Provider<ReviewListTracking> listTrackingProvider,
      Provider<HorizontalWidgetImpressionHandler> impressionHandlerProvider) {
    this.dataProvider = dataProvider;
    this.latencyInteractorProvider = latencyInteractorProvider;
    this.productReviewListInteractorProvider = productReviewListInteractorProvider;
    this.detailInteractorProvider = detailInteractorProvider;
    this.fragmentInteractorProvider = fragmentInteractorProvider;
    this.listTrackingProvider = listTrackingProvider;
    this.impressionHandlerProvider = impressionHandlerProvider;
  }

  @Override
  public ReviewDetailLoggerImpl get() {
    // Every call creates a new ReviewDetailLoggerImpl and pulls a value from each of the seven
    // providers at that moment.
    return newInstance(dataProvider.get(), latencyInteractorProvider.get(), productReviewListInteractorProvider.get(), detailInteractorProvider.get(), fragmentInteractorProvider.get(), listTrackingProvider.get(), impressionHandlerProvider.get());
  }

  // Static path for building the logger from ready values, bypassing the providers; get() also
  // goes through it, so both ways construct the logger the same way.
  public static ReviewDetailLoggerImpl newInstance(ReviewDetailLogger.LoggerData data,
      LatencyInteractor latencyInteractor,
      ReviewProductReviewListLogInteractor productReviewListInteractor,
      ReviewDetailLogInteractor detailInteractor, ReviewFragmentLogInteractor fragmentInteractor,
      ReviewListTracking listTracking,
      HorizontalWidgetImpressionHandler impressionHandler) {
    return new ReviewDetailLoggerImpl(data, latencyInteractor, productReviewListInteractor, detailInteractor, fragmentInteractor, listTracking, impressionHandler);
  }
}
