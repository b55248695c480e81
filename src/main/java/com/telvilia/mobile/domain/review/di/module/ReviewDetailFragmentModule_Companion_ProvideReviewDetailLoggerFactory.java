/*
 * Builds the review detail logger from seven collaborators, passed in a fixed order to the
 * companion module method. The fragment, a latency interactor, four review logging or tracking
 * objects and a horizontal widget impression handler come from their providers on every get call.
 * The static method does the same construction for callers that already hold these objects.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLogger;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFragmentLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListTracking;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewProductReviewListLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records that one dependency is requested with the ReviewLatencyInteractor qualifier. No scope is
 * recorded, so the factory does no caching and calls the module method on every get.
 */
@ScopeMetadata
@QualifierMetadata({"com.telvilia.mobile.domain.review.di.module.ReviewLatencyInteractor"})
@DaggerGenerated
public final class ReviewDetailFragmentModule_Companion_ProvideReviewDetailLoggerFactory implements Factory<ReviewDetailLogger> {
  private Provider<Fragment> fragmentProvider;

  private Provider<LatencyInteractor> latencyInteractorProvider;

  private Provider<ReviewProductReviewListLogInteractor> productReviewListLogInteractorProvider;

  private Provider<ReviewDetailLogInteractor> reviewDetailLogInteractorProvider;

  private Provider<ReviewFragmentLogInteractor> reviewFragmentLogInteractorProvider;

  private Provider<ReviewListTracking> reviewListTrackingProvider;

  private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  @Override
  public ReviewDetailLogger get() {
    // Every provider is queried on each call, so each get can receive fresh collaborators unless
    // those bindings are scoped elsewhere.
    return provideReviewDetailLogger(fragmentProvider.get(), latencyInteractorProvider.get(), productReviewListLogInteractorProvider.get(), reviewDetailLogInteractorProvider.get(), reviewFragmentLogInteractorProvider.get(), reviewListTrackingProvider.get(), horizontalWidgetImpressionHandlerProvider.get());
  }

  // The argument order matches the companion module method's parameters one for one.
  public static ReviewDetailLogger provideReviewDetailLogger(Fragment fragment,
      LatencyInteractor latencyInteractor,
      ReviewProductReviewListLogInteractor productReviewListLogInteractor,
      ReviewDetailLogInteractor reviewDetailLogInteractor,
      ReviewFragmentLogInteractor reviewFragmentLogInteractor,
      ReviewListTracking reviewListTracking,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
    return Preconditions.d(ReviewDetailFragmentModule.Companion.provideReviewDetailLogger(fragment, latencyInteractor, productReviewListLogInteractor, reviewDetailLogInteractor, reviewFragmentLogInteractor, reviewListTracking, horizontalWidgetImpressionHandler));
  }
}
