/*
 * Supplies the activity-scoped ProductListImpressionInteractor, which PlpActivityModule.Companion
 * builds from a PlpImpressionLogger and which is returned through Preconditions.d. The interactor
 * is one of the inputs of the ProductListLogger factory, which links impression logging into that
 * logger.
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

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvideProductListImpressionInteractorFactory implements Factory<ProductListImpressionInteractor> {
  private Provider<PlpImpressionLogger> plpImpressionLoggerProvider;

  @Override
  public ProductListImpressionInteractor get() {
    return provideProductListImpressionInteractor(plpImpressionLoggerProvider.get());
  }

  /**
   * Takes the logger already resolved, so the interactor can also be built outside the provider
   * graph.
   */
  public static ProductListImpressionInteractor provideProductListImpressionInteractor(
      PlpImpressionLogger plpImpressionLogger) {
    return Preconditions.d(PlpActivityModule.Companion.provideProductListImpressionInteractor(plpImpressionLogger));
  }
}
