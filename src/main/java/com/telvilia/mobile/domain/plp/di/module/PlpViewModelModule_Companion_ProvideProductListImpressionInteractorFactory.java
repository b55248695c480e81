/*
 * Builds a ProductListImpressionInteractor for the view model from a PlpImpressionLogger through
 * PlpViewModelModule.Companion.provideProductListImpressionInteractor, passing the result through
 * Preconditions.d. It is the middle step between the impression logger factory and the
 * ProductListLogger factory.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.domain.plp.monitoring.logger.PlpImpressionLogger;
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListImpressionInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.ScopeQualifier")
@DaggerGenerated
public final class PlpViewModelModule_Companion_ProvideProductListImpressionInteractorFactory implements Factory<ProductListImpressionInteractor> {
  private Provider<PlpImpressionLogger> plpImpressionLoggerProvider;

  public static ProductListImpressionInteractor proxyProvideProductListImpressionInteractor(
      PlpImpressionLogger plpImpressionLogger) {
    return Preconditions.d(PlpViewModelModule.Companion.provideProductListImpressionInteractor(plpImpressionLogger));
  }

  /**
   * The logger is resolved at call time, not when the factory is built, so it is only created once
   * an interactor is requested.
   */
  @Override
  public ProductListImpressionInteractor get() {
    return proxyProvideProductListImpressionInteractor(plpImpressionLoggerProvider.get());
  }
}
