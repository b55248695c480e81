/*
 * Supplies RecommendationListDispatchIntentUseCaseImpl instances to Dagger. On each get() it pulls
 * a dispatcher and a logger from its two Providers and passes them to create(). Nothing is cached,
 * so each request yields a new object.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RecommendationListDispatchIntentUseCaseImpl_Factory implements Factory<RecommendationListDispatchIntentUseCaseImpl> {
  private final Provider<ProductListIntentDispatcher> dispatcherProvider;

  private final Provider<RecommendationListLogger> loggerProvider;

  public RecommendationListDispatchIntentUseCaseImpl_Factory(
      Provider<ProductListIntentDispatcher> dispatcherProvider,
      Provider<RecommendationListLogger> loggerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Callable without Dagger when a dispatcher and logger are already available; the arguments go
   * to the constructor unchanged.
   */
  public static RecommendationListDispatchIntentUseCaseImpl create(
      ProductListIntentDispatcher dispatcher, RecommendationListLogger logger) {
    return new RecommendationListDispatchIntentUseCaseImpl(dispatcher, logger);
  }

  @Override
  public RecommendationListDispatchIntentUseCaseImpl get() {
    // The dispatcher Provider is resolved before the logger Provider on every call.
    return create(dispatcherProvider.get(), loggerProvider.get());
  }
}
