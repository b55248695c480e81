/*
 * Dagger factory for the analytics logger type, with singleton scope metadata. get() gathers the
 * region behavior provider, the crash reporting wrapper, the feature flag map and the A/B test map
 * from their providers. It passes them in that order to the static method, which builds the logger
 * through BusinessSingletonModule.Companion and returns it via Preconditions.d.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessSingletonModule_Companion_ProvideFirebaseAnalyticsLoggerFactory implements Factory<FirebaseAnalyticsLogger> {
  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapper;

  private Provider<FeatureFlagMap> featureFlagMap;

  private Provider<ABTestMap> abTestMap;

  @Override
  public FirebaseAnalyticsLogger get() {
    // All four providers are queried on each call, so the factory itself caches nothing.
    return provideFirebaseAnalyticsLogger(regionBehaviorProvider.get(), crashlyticsWrapper.get(), featureFlagMap.get(), abTestMap.get());
  }

  // Same wiring as get(), for callers that already hold the four inputs.
  public static FirebaseAnalyticsLogger provideFirebaseAnalyticsLogger(
      RegionBehaviorProvider regionBehaviorProvider, CrashlyticsWrapper crashlyticsWrapper,
      FeatureFlagMap featureFlagMap, ABTestMap abTestMap) {
    return Preconditions.d(BusinessSingletonModule.Companion.provideFirebaseAnalyticsLogger(regionBehaviorProvider, crashlyticsWrapper, featureFlagMap, abTestMap));
  }
}
