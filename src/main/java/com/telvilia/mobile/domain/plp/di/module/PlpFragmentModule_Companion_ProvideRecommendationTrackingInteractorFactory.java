/*
 * Dagger factory that creates the RecommendationListTrackingInteractor from a ReferrerStore and a
 * FontScaleInfoProvider through
 * PlpFragmentModule.Companion.createRecommendationListTrackingInteractor. Its output is the
 * interactor input of the recommendation logger factory.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListTrackingInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope is recorded only as FragmentScoped metadata; get() returns a newly created interactor
 * every time it runs.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class PlpFragmentModule_Companion_ProvideRecommendationTrackingInteractorFactory implements Factory<RecommendationListTrackingInteractor> {
  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  @Override
  public RecommendationListTrackingInteractor get() {
    return provideRecommendationTrackingInteractor(referrerStoreProvider.get(), fontScaleInfoProvider.get());
  }

  /**
   * Static entry point for generated code that already holds both dependencies and can skip the
   * providers.
   */
  public static RecommendationListTrackingInteractor provideRecommendationTrackingInteractor(
      ReferrerStore referrerStore, FontScaleInfoProvider fontScaleInfoProvider) {
    return Preconditions.d(PlpFragmentModule.Companion.createRecommendationListTrackingInteractor(referrerStore, fontScaleInfoProvider));
  }
}
