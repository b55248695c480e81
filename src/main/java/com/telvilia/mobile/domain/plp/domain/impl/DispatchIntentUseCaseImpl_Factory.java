/*
 * Assembles DispatchIntentUseCaseImpl objects from three collaborators: an intent dispatcher, a
 * product-list logger and a checker for similar-product add-to-cart. Their providers are captured
 * at construction and resolved lazily in get(). On every call, get() asks each provider once, in
 * dispatcher, logger, checker order, and passes the results to newInstance.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher.PlpIntentDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DispatchIntentUseCaseImpl_Factory implements Factory<DispatchIntentUseCaseImpl> {
  private Provider<PlpIntentDispatcher> dispatcherProvider;

  private Provider<ProductListLogger> loggerProvider;

  private Provider<FindSimilarProductsAddToCartChecker> checkerProvider;

  public DispatchIntentUseCaseImpl_Factory(Provider<PlpIntentDispatcher> dispatcherProvider,
      Provider<ProductListLogger> loggerProvider,
      Provider<FindSimilarProductsAddToCartChecker> checkerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.loggerProvider = loggerProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public DispatchIntentUseCaseImpl get() {
    return newInstance(dispatcherProvider.get(), loggerProvider.get(), checkerProvider.get());
  }

  /**
   * The constructor receives the arguments in the same dispatcher, logger, checker order. Because
   * each parameter has a distinct type, a reordering would fail to compile rather than silently
   * mix them up.
   */
  public static DispatchIntentUseCaseImpl newInstance(PlpIntentDispatcher intentDispatcher,
      ProductListLogger logger, FindSimilarProductsAddToCartChecker similarChecker) {
    return new DispatchIntentUseCaseImpl(intentDispatcher, logger, similarChecker);
  }
}
