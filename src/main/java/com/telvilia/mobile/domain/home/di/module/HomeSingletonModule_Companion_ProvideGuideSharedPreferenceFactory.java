/*
 * Builds the singleton-scoped GuideSharedPreference from a shared-preferences wrapper and a
 * FeatureFlagMap. get() reads both providers in that order and passes the values to the static
 * method, which delegates to the Companion of HomeSingletonModule and returns the result through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeSingletonModule_Companion_ProvideGuideSharedPreferenceFactory implements Factory<GuideSharedPreference> {
  private Provider<CoupangSharedPref> sharedPrefProvider;

  private Provider<FeatureFlagMap> featureFlagMapProvider;

  @Override
  public GuideSharedPreference get() {
    return provideGuideSharedPreference(sharedPrefProvider.get(), featureFlagMapProvider.get());
  }

  /**
   * Callers that already hold both dependencies can use this static entry point directly,
   * bypassing the provider fields.
   */
  public static GuideSharedPreference provideGuideSharedPreference(CoupangSharedPref sharedPref,
      FeatureFlagMap featureFlagMap) {
    return Preconditions.d(HomeSingletonModule.Companion.provideGuideSharedPreference(sharedPref, featureFlagMap));
  }
}
