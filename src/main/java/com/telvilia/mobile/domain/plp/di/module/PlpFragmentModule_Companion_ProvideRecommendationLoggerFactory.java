/*
 * Dagger factory for RecommendationListLogger, built by
 * PlpFragmentModule.Companion.createRecommendationListLogger from a
 * RecommendationListTrackingInteractor and a TTILoggerProvider. The interactor it takes is the
 * type the recommendation tracking interactor factory produces, so referrer store and font-scale
 * information reach this logger through that interactor.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListLogger;
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListTrackingInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class PlpFragmentModule_Companion_ProvideRecommendationLoggerFactory implements Factory<RecommendationListLogger> {
  private Provider<RecommendationListTrackingInteractor> interactorProvider;

  private Provider<TTILoggerProvider> ttiLoggerProvider;

  @Override
  public RecommendationListLogger get() {
    // Both dependencies are fetched fresh on each call; the logger returned is not cached in this
    // class.
    return provideRecommendationLogger(interactorProvider.get(), ttiLoggerProvider.get());
  }

  public static RecommendationListLogger provideRecommendationLogger(
      RecommendationListTrackingInteractor interactor, TTILoggerProvider ttiLoggerProvider) {
    return Preconditions.d(PlpFragmentModule.Companion.createRecommendationListLogger(interactor, ttiLoggerProvider));
  }
}
