/*
 * Builds the logger from four injected dependencies. get() pulls one value from each Provider
 * field and hands them to the static method. That method forwards them in the same order to the
 * module's companion and returns the result after Preconditions.d. The four Provider fields are
 * the only state.
 */
package com.telvilia.mobile.di;

import android.content.Context;

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded here only as metadata; get() builds its result afresh on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CoupangApplicationSingletonModule_Companion_ProvideAppsFlyerLoggerFactory implements Factory<AppsFlyerLogger> {
  private Provider<Context> contextProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<FeatureFlagMap> featureFlagMapProvider;

  @Override
  public AppsFlyerLogger get() {
    // Java evaluates arguments left to right, so the context provider is queried first and the
    // feature flag provider last. A provider that throws stops the later ones from being queried.
    return provideAppsFlyerLogger(contextProvider.get(), regionBehaviorProvider.get(), crashlyticsWrapperProvider.get(), featureFlagMapProvider.get());
  }

  /**
   * The parameter order must match the module method's parameters. The static form also lets a
   * caller pass values it has already resolved.
   */
  public static AppsFlyerLogger provideAppsFlyerLogger(Context context,
      RegionBehaviorProvider regionBehaviorProvider, CrashlyticsWrapper crashlyticsWrapper,
      FeatureFlagMap featureFlagMap) {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.provideAppsFlyerLogger(context, regionBehaviorProvider, crashlyticsWrapper, featureFlagMap));
  }
}
