/*
 * Produces ClickBrandFilterItemUseCaseImpl objects from two providers, one for the product-list
 * logger and one for schedulers. Both providers are captured in the constructor and resolved only
 * inside get(). get() fetches the logger first, then the schedulers, and passes them in that order
 * to newInstance.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ClickBrandFilterItemUseCaseImpl_Factory implements Factory<ClickBrandFilterItemUseCaseImpl> {
  private Provider<ProductListLogger> loggerProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public ClickBrandFilterItemUseCaseImpl_Factory(Provider<ProductListLogger> loggerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.loggerProvider = loggerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ClickBrandFilterItemUseCaseImpl get() {
    return newInstance(loggerProvider.get(), schedulersProvider.get());
  }

  /**
   * Passes its arguments straight to the constructor in the same order, so the use case can be
   * built from existing objects without any providers.
   */
  public static ClickBrandFilterItemUseCaseImpl newInstance(ProductListLogger logger,
      SchedulersProvider schedulersProvider) {
    return new ClickBrandFilterItemUseCaseImpl(logger, schedulersProvider);
  }
}
