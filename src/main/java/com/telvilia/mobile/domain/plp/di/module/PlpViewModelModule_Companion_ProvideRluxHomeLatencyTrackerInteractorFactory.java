/*
 * Builds the LatencyInteractor for a view model from a TTILoggerProvider via
 * PlpViewModelModule.Companion.provideLatencyInteractor. It is published under the
 * RluxHomeLatencyTracker qualifier, so it is injected only where that qualifier appears.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.tti.TTILoggerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.telvilia.mobile.domain.plp.di.module.RluxHomeLatencyTracker")
@DaggerGenerated
public final class PlpViewModelModule_Companion_ProvideRluxHomeLatencyTrackerInteractorFactory implements Factory<LatencyInteractor> {
  /**
   * Named after the type it supplies, not a provider of providers; the same TTILoggerProvider type
   * also feeds the ProductListLogger factory.
   */
  private Provider<TTILoggerProvider> ttiLoggerProvider;

  public static LatencyInteractor proxyProvideRluxHomeLatencyTrackerInteractor(
      TTILoggerProvider tTILoggerProvider) {
    return Preconditions.d(PlpViewModelModule.Companion.provideLatencyInteractor(tTILoggerProvider));
  }

  @Override
  public LatencyInteractor get() {
    return proxyProvideRluxHomeLatencyTrackerInteractor(ttiLoggerProvider.get());
  }
}
